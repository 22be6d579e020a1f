/*
 * Supplies the URIs for an Android Beam NFC push by returning the owning page's current beamUris
 * array each time one is requested.
 */
package com.ralralia.photo.detail;

import android.net.Uri;
import android.nfc.NfcAdapter;
import android.nfc.NfcEvent;

class BeamUriCallback implements NfcAdapter.CreateBeamUrisCallback {
    BeamUriCallback(PhotoPage page) {
        owner = page;
    }

    final PhotoPage owner;

    public Uri[] createBeamUris(NfcEvent event) {
        return owner.beamUris;
    }
}
