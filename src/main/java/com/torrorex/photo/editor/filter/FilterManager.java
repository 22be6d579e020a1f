package com.torrorex.photo.editor.filter;

import android.content.Context;

import com.torrorex.photo.editor.ResourceIds;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * The picture filters of the filter screen, created by type.
 */
public class FilterManager {

    public enum FilterType {
        I_1977, I_AMARO, I_BRANNAN, I_EARLYBIRD, I_HEFE, I_HUDSON, I_INKWELL, I_LOMO, I_LORDKELVIN,
        I_RISE, I_SIERRA, I_SUTRO, I_TOASTER, I_VALENCIA, I_WALDEN, I_XPROII,
        CONTRAST, BRIGHTNESS, SEPIA, VIGNETTE, TONE_CURVE, LOOKUP_AMATORKA
    }

    /**
     * Filter names and types in the order of the screen's thumbnails.
     */
    public static class FilterList {
        public List<String> names = new ArrayList<String>();
        public List<FilterType> filters = new ArrayList<FilterType>();

        public void addFilter(final String name, final FilterType filter) {
            names.add(name);
            filters.add(filter);
        }
    }

    /**
     * The filter of a picture type: its tone (contrast, brightness, saturation), the colour of its
     * texture laid over the picture, and its vignette. The types after I_XPROII have no thumbnail
     * on the screen, so nothing asks for them. Each type is a class of its own ({ }), as the
     * screen swaps its filter only for one of another class.
     */
    public static GPUImageFilter createFilter(final Context context, final FilterType type) {
        switch (type) {
            case I_1977:
                return new ToneFilter(context, ResourceIds.Drawable2.nmap, 0.9f, 15, 1.1f, 0.35f, 0f) { };
            case I_AMARO:
                return new ToneFilter(context, ResourceIds.Drawable2.amaro_map, 1.1f, 10, 1.2f, 0.3f, 0.2f) { };
            case I_BRANNAN:
                return new ToneFilter(context, ResourceIds.Drawable2.brannan_process, 1.3f, 0, 0.7f, 0.3f, 0f) { };
            case I_EARLYBIRD:
                return new ToneFilter(context, ResourceIds.Drawable2.earlybird_map, 1f, 5, 0.8f, 0.4f, 0.4f) { };
            case I_HEFE:
                return new ToneFilter(context, ResourceIds.Drawable2.hefe_map, 1.3f, 0, 1.3f, 0.25f, 0.3f) { };
            case I_HUDSON:
                return new ToneFilter(context, ResourceIds.Drawable2.hudson_map, 1.1f, 10, 0.9f, 0.35f, 0.2f) { };
            case I_INKWELL:
                return new ToneFilter(context, ResourceIds.Drawable2.inkwell_map, 1.1f, 0, 0f, 0.2f, 0f) { };
            case I_LOMO:
                return new ToneFilter(context, ResourceIds.Drawable2.lomo_map, 1.4f, 0, 1.3f, 0.2f, 0.6f) { };
            case I_LORDKELVIN:
                return new ToneFilter(context, ResourceIds.Drawable2.kelvin_map, 1.1f, 10, 1.1f, 0.45f, 0f) { };
            case I_RISE:
                return new ToneFilter(context, ResourceIds.Drawable2.rise_map, 0.9f, 20, 1f, 0.3f, 0.1f) { };
            case I_SIERRA:
                return new ToneFilter(context, ResourceIds.Drawable2.sierra_map, 0.9f, 5, 0.8f, 0.3f, 0.3f) { };
            case I_SUTRO:
                return new ToneFilter(context, ResourceIds.Drawable2.sutro_curves, 1.2f, -10, 0.6f, 0.3f, 0.5f) { };
            case I_TOASTER:
                return new ToneFilter(context, ResourceIds.Drawable2.toaster_curves, 1.2f, 10, 1f, 0.4f, 0.4f) { };
            case I_VALENCIA:
                return new ToneFilter(context, ResourceIds.Drawable2.valencia_map, 0.95f, 10, 0.9f, 0.3f, 0f) { };
            case I_WALDEN:
                return new ToneFilter(context, ResourceIds.Drawable2.walden_map, 0.9f, 20, 0.8f, 0.35f, 0.2f) { };
            case I_XPROII:
                return new ToneFilter(context, ResourceIds.Drawable2.xpro_map, 1.4f, 0, 1.2f, 0.3f, 0.5f) { };
            default:
                throw new IllegalStateException("No filter of that type!");
        }
    }
}
