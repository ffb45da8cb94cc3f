/*
 * Stand-in for the scanning library's native engine, which is not available here. Each settings
 * object is a plain struct: nativeConstruct makes a zeroed one, setters store into it, getters
 * return what was stored (strings and arrays as copies) and destruct releases it. No recognition
 * runs here.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

typedef struct {
    jboolean flags[9];
    jboolean required;
    jboolean allowUnparsedResults;
    jint priority;
    jint codeLength;
    jlong detectorContext;
    char *prefix;
    jint *formats;
    jsize formatCount;
    jchar *separators;
    jsize separatorCount;
    char **countryCodes;
    jsize countryCodeCount;
    jobject classifier;
} Settings;

static Settings *settings(jlong context) {
    return (Settings *) (intptr_t) context;
}

static char *copyString(JNIEnv *env, jstring value) {
    if (value == NULL) {
        return NULL;
    }
    const char *chars = (*env)->GetStringUTFChars(env, value, NULL);
    char *copy = strdup(chars);
    (*env)->ReleaseStringUTFChars(env, value, chars);
    return copy;
}

static void setClassifier(JNIEnv *env, Settings *s, jobject classifier) {
    if (s->classifier != NULL) {
        (*env)->DeleteGlobalRef(env, s->classifier);
    }
    s->classifier = classifier == NULL ? NULL : (*env)->NewGlobalRef(env, classifier);
}

static void destruct(JNIEnv *env, jlong context) {
    Settings *s = settings(context);
    setClassifier(env, s, NULL);
    for (jsize i = 0; i < s->countryCodeCount; ++i) {
        free(s->countryCodes[i]);
    }
    free(s->countryCodes);
    free(s->prefix);
    free(s->formats);
    free(s->separators);
    free(s);
}

#define JNI_(cls, method) Java_com_microblink_recognizers_##cls##_##method
#define JNI(cls, method) JNI_(cls, method)

#define CONSTRUCT(cls) \
    JNIEXPORT jlong JNICALL JNI(cls, nativeConstruct)(JNIEnv *env, jclass c) { \
        return (jlong) (intptr_t) calloc(1, sizeof(Settings)); \
    }

#define DESTRUCT(cls) \
    JNIEXPORT void JNICALL JNI(cls, nativeDestruct)(JNIEnv *env, jclass c, jlong context) { \
        destruct(env, context); \
    }

#define FLAG(cls, setter, getter, field) \
    JNIEXPORT void JNICALL JNI(cls, setter)(JNIEnv *env, jclass c, jlong context, jboolean value) { \
        settings(context)->field = value; \
    } \
    JNIEXPORT jboolean JNICALL JNI(cls, getter)(JNIEnv *env, jclass c, jlong context) { \
        return settings(context)->field; \
    }

#define CLASSIFIER(cls) \
    JNIEXPORT void JNICALL JNI(cls, nativeSetDocumentClassifier)(JNIEnv *env, jclass c, jlong context, \
            jobject classifier) { \
        setClassifier(env, settings(context), classifier); \
    } \
    JNIEXPORT void JNICALL JNI(cls, nativeDisposeDocumentClassifier)(JNIEnv *env, jclass c, jlong context) { \
        setClassifier(env, settings(context), NULL); \
    }

/* Base classes */
#define RECOGNIZER settings_RecognizerSettings
#define TEMPLATING templating_TemplatingRecognizerSettings
#define PARSER blinkocr_parser_OcrParserSettings

DESTRUCT(RECOGNIZER)
DESTRUCT(PARSER)
FLAG(TEMPLATING, nativeSetAllowUnparsedResults, nativeGetAllowUnparsedResults, allowUnparsedResults)
FLAG(PARSER, nativeSetRequired, nativeIsRequired, required)

JNIEXPORT jint JNICALL JNI(PARSER, nativeGetPriority)(JNIEnv *env, jclass c, jlong context) {
    return settings(context)->priority;
}

/* Recognizers */
#define MRTD blinkid_mrtd_MRTDRecognizerSettings
CONSTRUCT(MRTD)
FLAG(MRTD, nativeSetShowFullDocument, nativeIsShowingFullDocument, flags[0])
FLAG(MRTD, nativeSetShowMRZ, nativeIsShowingMRZ, flags[1])
CLASSIFIER(MRTD)

#define BLINK_OCR blinkocr_BlinkOCRRecognizerSettings
CONSTRUCT(BLINK_OCR)
FLAG(BLINK_OCR, nativeSetAllowFlipped, nativeGetAllowFlipped, flags[0])
CLASSIFIER(BLINK_OCR)

JNIEXPORT void JNICALL JNI(BLINK_OCR, nativeSetDetectorSettings)(JNIEnv *env, jclass c, jlong context,
        jlong detectorContext) {
    settings(context)->detectorContext = detectorContext;
}

#define MY_KAD blinkid_malaysia_MyKadRecognizerSettings
CONSTRUCT(MY_KAD)
FLAG(MY_KAD, nativeSetShowFullDocument, nativeIsShowingFullDocument, flags[0])
FLAG(MY_KAD, nativeSetShowFaceImage, nativeIsShowingFaceImage, flags[1])

#define IKAD blinkid_malaysia_IKadRecognizerSettings
CONSTRUCT(IKAD)
FLAG(IKAD, nativeSetExtractSector, nativeShouldExtractSector, flags[0])
FLAG(IKAD, nativeSetExtractEmployer, nativeShouldExtractEmployer, flags[1])
FLAG(IKAD, nativeSetExtractAddress, nativeShouldExtractAddress, flags[2])
FLAG(IKAD, nativeSetExtractSex, nativeShouldExtractSex, flags[3])
FLAG(IKAD, nativeSetExtractNationality, nativeShouldExtractNationality, flags[4])
FLAG(IKAD, nativeSetExtractExpiryDate, nativeShouldExtractExpiryDate, flags[5])
FLAG(IKAD, nativeSetExtractPassportNumber, nativeShouldExtractPassportNumber, flags[6])
FLAG(IKAD, nativeSetShowFaceImage, nativeShouldShowFaceImage, flags[7])
FLAG(IKAD, nativeSetShowFullDocumentImage, nativeShouldShowFullDocumentImage, flags[8])

#define GERMAN_MRZ blinkid_germany_mrz_GermanIDMRZSideRecognizerSettings
CONSTRUCT(GERMAN_MRZ)
FLAG(GERMAN_MRZ, nativeSetDisplayFaceImage, nativeShouldDisplayFaceImage, flags[0])
FLAG(GERMAN_MRZ, nativeSetDisplaySignatureImage, nativeShouldDisplaySignatureImage, flags[1])
FLAG(GERMAN_MRZ, nativeSetDisplayFullDocumentImage, nativeShouldDisplayFullDocumentImage, flags[2])

#define SERBIAN_FRONT blinkid_serbia_front_SerbianIDFrontSideRecognizerSettings
CONSTRUCT(SERBIAN_FRONT)
FLAG(SERBIAN_FRONT, nativeSetExtractIssuingDate, nativeShouldExtractIssuingDate, flags[0])
FLAG(SERBIAN_FRONT, nativeSetExtractValidUntil, nativeShouldExtractValidUntil, flags[1])
FLAG(SERBIAN_FRONT, nativeSetReturnFacePhoto, nativeShouldReturnFacePhoto, flags[2])
FLAG(SERBIAN_FRONT, nativeSetReturnSignaturePhoto, nativeShouldReturnSignaturePhoto, flags[3])
FLAG(SERBIAN_FRONT, nativeSetReturnFullDocumentPhoto, nativeShouldReturnFullDocumentPhoto, flags[4])

#define SERBIAN_BACK blinkid_serbia_back_SerbianIDBackSideRecognizerSettings
CONSTRUCT(SERBIAN_BACK)
FLAG(SERBIAN_BACK, nativeSetDisplayFullDocumentImage, nativeShouldDisplayFullDocumentImage, flags[0])

#define SINGAPORE blinkid_singapore_SingaporeIDRecognizerSettings
CONSTRUCT(SINGAPORE)
FLAG(SINGAPORE, nativeSetExtractRace, nativeShouldExtractRace, flags[0])
FLAG(SINGAPORE, nativeSetExtractDateOfBirth, nativeShouldExtractDateOfBirth, flags[1])
FLAG(SINGAPORE, nativeSetExtractSex, nativeShouldExtractSex, flags[2])
FLAG(SINGAPORE, nativeSetExtractCountryOfBirth, nativeShouldExtractCountryOfBirth, flags[3])
FLAG(SINGAPORE, nativeSetExtractBloodGroup, nativeShouldExtractBloodGroup, flags[4])
FLAG(SINGAPORE, nativeSetExtractDateOfIssue, nativeShouldExtractDateOfIssue, flags[5])
FLAG(SINGAPORE, nativeSetDisplayPortraitImage, nativeShouldDisplayPortraitImage, flags[6])
FLAG(SINGAPORE, nativeSetDisplayFullDocumentImage, nativeShouldDisplayFullDocumentImage, flags[7])

#define SLOVAK_BACK blinkid_slovakia_back_SlovakIDBackSideRecognizerSettings
CONSTRUCT(SLOVAK_BACK)
FLAG(SLOVAK_BACK, nativeSetDisplayFullDocumentImage, nativeShouldDisplayFullDocumentImage, flags[0])

/* Parsers */
#define RAW blinkocr_parser_generic_RawParserSettings
CONSTRUCT(RAW)

#define AMOUNT blinkocr_parser_generic_AmountParserSettings
CONSTRUCT(AMOUNT)
FLAG(AMOUNT, nativeSetArabicIndicModeEnabled, nativeIsArabicIndicModeEnabled, flags[0])
FLAG(AMOUNT, nativeSetAllowMissingDecimals, nativeAreMissingDecimalsAllowed, flags[1])
FLAG(AMOUNT, nativeSetAllowSpaceSeparators, nativeAreSpaceSeparatorsAllowed, flags[2])
FLAG(AMOUNT, nativeSetAllowNegativeAmounts, nativeAreNegativeAmountsAllowed, flags[3])

#define DATE blinkocr_parser_generic_DateParserSettings
CONSTRUCT(DATE)

JNIEXPORT void JNICALL JNI(DATE, nativeSetDateFormats)(JNIEnv *env, jclass c, jlong context, jintArray value) {
    Settings *s = settings(context);
    s->formatCount = (*env)->GetArrayLength(env, value);
    s->formats = realloc(s->formats, sizeof(jint) * (s->formatCount + 1));
    (*env)->GetIntArrayRegion(env, value, 0, s->formatCount, s->formats);
}

JNIEXPORT jintArray JNICALL JNI(DATE, nativeGetDateFormats)(JNIEnv *env, jclass c, jlong context) {
    Settings *s = settings(context);
    jintArray result = (*env)->NewIntArray(env, s->formatCount);
    (*env)->SetIntArrayRegion(env, result, 0, s->formatCount, s->formats);
    return result;
}

JNIEXPORT void JNICALL JNI(DATE, nativeSetDateSeparatorChars)(JNIEnv *env, jclass c, jlong context,
        jcharArray value) {
    Settings *s = settings(context);
    s->separatorCount = (*env)->GetArrayLength(env, value);
    s->separators = realloc(s->separators, sizeof(jchar) * (s->separatorCount + 1));
    (*env)->GetCharArrayRegion(env, value, 0, s->separatorCount, s->separators);
}

JNIEXPORT jcharArray JNICALL JNI(DATE, nativeGetDateSeparatorChars)(JNIEnv *env, jclass c, jlong context) {
    Settings *s = settings(context);
    jcharArray result = (*env)->NewCharArray(env, s->separatorCount);
    (*env)->SetCharArrayRegion(env, result, 0, s->separatorCount, s->separators);
    return result;
}

#define IBAN blinkocr_parser_generic_IbanParserSettings
CONSTRUCT(IBAN)

JNIEXPORT void JNICALL JNI(IBAN, nativeAddCountryCodeToWhitelist)(JNIEnv *env, jclass c, jlong context,
        jstring countryCode) {
    Settings *s = settings(context);
    s->countryCodes = realloc(s->countryCodes, sizeof(char *) * (s->countryCodeCount + 1));
    s->countryCodes[s->countryCodeCount++] = copyString(env, countryCode);
}

#define MOBILE_COUPONS blinkocr_parser_mobilecoupons_MobileCouponsParserSettings
CONSTRUCT(MOBILE_COUPONS)
FLAG(MOBILE_COUPONS, nativeSetAllowNoPrefix, nativeGetAllowNoPrefix, flags[0])

JNIEXPORT void JNICALL JNI(MOBILE_COUPONS, nativeSetPreset)(JNIEnv *env, jclass c, jlong context, jint preset) {
    static const char *prefixes[] = {"123", "103", "131"};
    Settings *s = settings(context);
    if (preset >= 0 && preset < 3) {
        free(s->prefix);
        s->prefix = strdup(prefixes[preset]);
    }
}

JNIEXPORT void JNICALL JNI(MOBILE_COUPONS, nativeSetPrefixString)(JNIEnv *env, jclass c, jlong context,
        jstring prefix) {
    Settings *s = settings(context);
    free(s->prefix);
    s->prefix = copyString(env, prefix);
}

JNIEXPORT jstring JNICALL JNI(MOBILE_COUPONS, nativeGetPrefixString)(JNIEnv *env, jclass c, jlong context) {
    Settings *s = settings(context);
    return s->prefix == NULL ? NULL : (*env)->NewStringUTF(env, s->prefix);
}

JNIEXPORT void JNICALL JNI(MOBILE_COUPONS, nativeSetUSSDCodeLength)(JNIEnv *env, jclass c, jlong context,
        jint length) {
    settings(context)->codeLength = length;
}

JNIEXPORT jint JNICALL JNI(MOBILE_COUPONS, nativeGetUSSDCodeLength)(JNIEnv *env, jclass c, jlong context) {
    return settings(context)->codeLength;
}
