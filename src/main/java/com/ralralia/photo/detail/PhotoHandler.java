/*
 * Runs the photo page's UI-thread messages, mapping each what code to a page action such as
 * finishing a load, updating state, relayout, refreshing or showing an item. Messages 8, 15 and 16
 * are posted by the media listeners and do nothing unless obj is still the page's current item,
 * because the item may change while a message waits in the queue. Message 14 reposts itself until
 * resumeTime has passed, and message 9 chooses between showing the switcher and showing the first
 * item. Any unknown code throws.
 */
package com.ralralia.photo.detail;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.os.SystemClock;

import com.ralralia.photo.data.MediaEntry;
import com.ralralia.photo.ui.GLRoot;
import com.ralralia.photo.ui.UiHandler;

class PhotoHandler extends UiHandler {
    PhotoHandler(PhotoPage page, GLRoot root) {
        super(root);
        owner = page;
    }

    final PhotoPage owner;

    @Override
    public void handleMessage(Message message) {
        Intent intent = null;
        switch (message.what) {
            case 1: {
                owner.onLoadFinished();
                break;
            }
            case 4: {
                // An arg1 of 1 reports true to the callback, and any other value reports false.
                if (owner.callback != null)
                    owner.callback.onResult(message.arg1 == 1 ? true : false);
                break;
            }
            case 5: {
                owner.updateState();
                break;
            }
            case 6: {
                owner.activity.getGLRoot().requestLayout();
                break;
            }
            case 7: {
                owner.refreshScene();
                break;
            }
            case 8: {
                // arg1 and arg2 are the 1/0 flags packed by the sender. They are stored as
                // pendingLocked and pendingSecure before the media set is reloaded.
                if (owner.currentItem == message.obj && owner.mediaSet != null) {
                    owner.pendingLocked = message.arg1 == 1;
                    owner.pendingSecure = message.arg2 == 1;
                    owner.mediaSet.reload();
                }
                break;
            }
            case 9: {
                owner.scheduled = false;
                // The switch path runs when the view is not idle, when holdUntil has passed, or
                // when at most one item is loaded. While the hold lasts with more than one item,
                // the view only moves to position 1.
                boolean shouldSwitch = false;
                if (!owner.photoView.isIdle()) {
                    shouldSwitch = true;
                } else if (SystemClock.uptimeMillis() < owner.holdUntil &&
                        owner.mediaList.getCount() > 1) {
                    owner.photoView.setPosition(1);
                } else {
                    shouldSwitch = true;
                    if (owner.callback != null) {
                        owner.photoView.setIdle(false);
                    }
                }
                // With no callback and more than one item in total, the switcher is shown.
                // Otherwise the state is updated and the provider's first item is shown. For
                // example, a null callback with a total of 3 shows the switcher.
                if (shouldSwitch) {
                    if (owner.callback == null &&
                            owner.mediaList.getTotalCount() > 1) {
                        owner.showSwitcher();
                        owner.photoView.setPosition(1);
                    } else {
                        owner.updateState();
                        owner.showItem(owner.mediaProvider.getItem(0));
                    }
                }
                break;
            }
            case 10: {
                // Idle mode is entered only if the view is not already idle and the current item's
                // supported operations include the 0x4000 bit.
                if (!owner.photoView.isIdle() && owner.currentItem != null && (owner.currentItem.getSupportedOperations()
                        & 0x4000) != 0)
                    owner.photoView.setIdle(true);
                break;
            }
            case 11: {
                // Shows the current item again, with currentItem set to null while showItem runs.
                MediaEntry item = owner.currentItem;
                owner.currentItem = null;
                owner.showItem(item);
                break;
            }
            case 12: {
                owner.onResumeRefresh();
                break;
            }
            case 14: {
                // For example, if resumeTime is 1000 ms ahead, message 14 is reposted with a 1000
                // ms delay. Once the remainder is zero or less, resumePending is cleared and the
                // refresh runs.
                long timeRemain = owner.resumeTime - SystemClock.uptimeMillis();
                if (timeRemain > 0) {
                    owner.uiHandler.sendEmptyMessageDelayed(14, timeRemain);
                } else {
                    owner.resumePending = false;
                    owner.onResumeRefresh();
                }
                break;
            }
            case 15: {
                if (owner.currentItem == message.obj) {
                    // A nonzero arg1 means the sender reported a deletion, and then intent1 is a
                    // view intent for the item's URI. Otherwise intent1 takes intent, which is
                    // still null here.
                    boolean deleteItem = message.arg1 == 0 ? false : true;
                    Uri uri = owner.currentItem.getContentUri();
                    Intent intent1 = deleteItem ? owner.createViewIntent(uri)
                            : intent;
                    Intent intent2 = owner.createShareIntent(owner.currentItem);
                    owner.actionProvider.setIntents(intent1, intent2, owner);
                    owner.onUriReady(uri);
                }
                break;
            }
            case 16: {
                if (owner.currentItem == message.obj) {
                    boolean mediaUpdated = message.arg1 == 0 ? false : true;
                    owner.onItemSwitched(mediaUpdated);
                }
                break;
            }
            default:
                throw new AssertionError(message.what);
        }
    }
}
