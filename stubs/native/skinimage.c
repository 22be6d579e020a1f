/*
 * Stand-in for the native libskinimage_v2.so of com.torrorex.photo.face.ImageProcess, which can't
 * be had: a small C replacement of its two JNI functions, built by the Maven build with the
 * machine's gcc for its own arch and shipped as the app's asset libskinimage_v2.so.
 *
 * skinimage(buf, w, h, slim, eye, smooth): smooths and lightens the ARGB pixels in place with a
 *   strength of smooth (0..10). Skin-like smoothing: each pixel is blended with the mean of its
 *   5x5 neighbours that are close to it in colour, so edges stay. slim and eye are not used.
 * GuassBlur(buf, w, h, stride, sigma): Gaussian blur of the ARGB pixels in place; stride is the
 *   row length in bytes (4 per pixel).
 */
#include <jni.h>
#include <math.h>
#include <stdlib.h>
#include <string.h>

#define CH(p, s) (((p) >> (s)) & 0xff)

static int clamp255(int v) {
    return v < 0 ? 0 : (v > 255 ? 255 : v);
}

JNIEXPORT void JNICALL Java_com_torrorex_photo_face_ImageProcess_skinimage(JNIEnv *env, jclass cls,
        jintArray buf, jint w, jint h, jint slim, jint eye, jint smooth) {
    int strength = smooth < 0 ? 0 : (smooth > 10 ? 10 : smooth);
    if (strength == 0 || w <= 0 || h <= 0) {
        return;
    }
    jint *pix = (*env)->GetIntArrayElements(env, buf, NULL);
    if (pix == NULL) {
        return;
    }
    jint *src = malloc((size_t) w * h * sizeof(jint));
    if (src == NULL) {
        (*env)->ReleaseIntArrayElements(env, buf, pix, JNI_ABORT);
        return;
    }
    memcpy(src, pix, (size_t) w * h * sizeof(jint));
    int threshold = 10 + 4 * strength;      /* colour distance that still counts as skin */
    int lift = 3 * strength;                /* percent of the way to white */
    for (int y = 0; y < h; y++) {
        for (int x = 0; x < w; x++) {
            jint c = src[y * w + x];
            int r = CH(c, 16), g = CH(c, 8), b = CH(c, 0);
            int sr = 0, sg = 0, sb = 0, n = 0;
            for (int dy = -2; dy <= 2; dy++) {
                int yy = y + dy;
                if (yy < 0 || yy >= h) continue;
                for (int dx = -2; dx <= 2; dx++) {
                    int xx = x + dx;
                    if (xx < 0 || xx >= w) continue;
                    jint q = src[yy * w + xx];
                    int qr = CH(q, 16), qg = CH(q, 8), qb = CH(q, 0);
                    if (abs(qr - r) + abs(qg - g) + abs(qb - b) <= threshold) {
                        sr += qr; sg += qg; sb += qb; n++;
                    }
                }
            }
            /* blend toward the neighbour mean by strength/10 */
            r = (r * (10 - strength) + (sr / n) * strength) / 10;
            g = (g * (10 - strength) + (sg / n) * strength) / 10;
            b = (b * (10 - strength) + (sb / n) * strength) / 10;
            r = clamp255(r + (255 - r) * lift / 100);
            g = clamp255(g + (255 - g) * lift / 100);
            b = clamp255(b + (255 - b) * lift / 100);
            pix[y * w + x] = (c & 0xff000000) | (r << 16) | (g << 8) | b;
        }
    }
    free(src);
    (*env)->ReleaseIntArrayElements(env, buf, pix, 0);
}

/* One pass of the 1-D kernel along rows (dx=1) or columns (dx=0). */
static void blur_pass(const jint *in, jint *out, int w, int h, int stride, const float *k, int radius,
        int horizontal) {
    for (int y = 0; y < h; y++) {
        for (int x = 0; x < w; x++) {
            float a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                int xx = horizontal ? x + i : x, yy = horizontal ? y : y + i;
                if (xx < 0) xx = 0;
                if (xx >= w) xx = w - 1;
                if (yy < 0) yy = 0;
                if (yy >= h) yy = h - 1;
                jint q = in[yy * stride + xx];
                float f = k[i + radius];
                a += f * CH(q, 24); r += f * CH(q, 16); g += f * CH(q, 8); b += f * CH(q, 0);
            }
            out[y * stride + x] = (clamp255((int) (a + 0.5f)) << 24) | (clamp255((int) (r + 0.5f)) << 16)
                    | (clamp255((int) (g + 0.5f)) << 8) | clamp255((int) (b + 0.5f));
        }
    }
}

JNIEXPORT void JNICALL Java_com_torrorex_photo_face_ImageProcess_GuassBlur(JNIEnv *env, jclass cls,
        jintArray buf, jint w, jint h, jint strideBytes, jfloat sigma) {
    int stride = strideBytes / 4;
    if (w <= 0 || h <= 0 || sigma <= 0 || stride < w) {
        return;
    }
    int radius = (int) ceilf(3 * sigma);
    float *k = malloc((2 * radius + 1) * sizeof(float));
    jint *tmp = malloc((size_t) stride * h * sizeof(jint));
    jint *pix = (*env)->GetIntArrayElements(env, buf, NULL);
    if (k == NULL || tmp == NULL || pix == NULL) {
        free(k);
        free(tmp);
        if (pix != NULL) (*env)->ReleaseIntArrayElements(env, buf, pix, JNI_ABORT);
        return;
    }
    float sum = 0;
    for (int i = -radius; i <= radius; i++) {
        k[i + radius] = expf(-(float) (i * i) / (2 * sigma * sigma));
        sum += k[i + radius];
    }
    for (int i = 0; i <= 2 * radius; i++) {
        k[i] /= sum;
    }
    blur_pass(pix, tmp, w, h, stride, k, radius, 1);
    blur_pass(tmp, pix, w, h, stride, k, radius, 0);
    free(k);
    free(tmp);
    (*env)->ReleaseIntArrayElements(env, buf, pix, 0);
}
