/*
 * native-lib: the two URL functions of AdsConstantClass. They return the config-server and
 * icon base URLs of this machine's config stand-in (stubs/server), taken from the environment:
 *   ADS_CONFIG_URL  (default http://127.0.0.1:8765/config?package=)
 *   ADS_ICON_URL    (default http://127.0.0.1:8765/icons/)
 * Each is returned in the form AdsConstantClass.decodeBase64Url reads: Base64 of the URL with
 * one filler character before every Base64 character.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

static const char B64[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

static jstring encoded(JNIEnv *env, const char *name, const char *fallback) {
    const char *url = getenv(name);
    if (url == NULL || url[0] == '\0') {
        url = fallback;
    }
    size_t n = strlen(url);
    char *out = malloc(((n + 2) / 3) * 8 + 1);
    size_t o = 0;
    for (size_t i = 0; i < n; i += 3) {
        unsigned v = (unsigned char) url[i] << 16;
        if (i + 1 < n) v |= (unsigned char) url[i + 1] << 8;
        if (i + 2 < n) v |= (unsigned char) url[i + 2];
        for (int k = 0; k < 4; k++) {
            out[o++] = '~';
            out[o++] = (k <= 1 || i + k <= n) ? B64[(v >> (18 - 6 * k)) & 63] : '=';
        }
    }
    out[o] = '\0';
    jstring result = (*env)->NewStringUTF(env, out);
    free(out);
    return result;
}

JNIEXPORT jstring JNICALL
Java_com_velledor_Ads_AdsOther_AdsConstantClass_BaseUrl(JNIEnv *env, jclass clazz) {
    return encoded(env, "ADS_CONFIG_URL", "http://127.0.0.1:8765/config?package=");
}

JNIEXPORT jstring JNICALL
Java_com_velledor_Ads_AdsOther_AdsConstantClass_AdsIconBaseUrl(JNIEnv *env, jclass clazz) {
    return encoded(env, "ADS_ICON_URL", "http://127.0.0.1:8765/icons/");
}
