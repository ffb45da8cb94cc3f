package com.microblink;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.detectors.DecodingInfo;
import com.microblink.detectors.DetectorSettings;
import com.microblink.recognizers.blinkid.germany.mrz.GermanIDMRZSideRecognizerSettings;
import com.microblink.recognizers.blinkid.malaysia.IKadRecognizerSettings;
import com.microblink.recognizers.blinkid.malaysia.MyKadRecognizerSettings;
import com.microblink.recognizers.blinkid.mrtd.MRTDDocumentClassifier;
import com.microblink.recognizers.blinkid.mrtd.MRTDRecognizerSettings;
import com.microblink.recognizers.blinkid.serbia.back.SerbianIDBackSideRecognizerSettings;
import com.microblink.recognizers.blinkid.serbia.front.SerbianIDFrontSideRecognizerSettings;
import com.microblink.recognizers.blinkid.singapore.SingaporeIDRecognizerSettings;
import com.microblink.recognizers.blinkid.slovakia.back.SlovakIDBackSideRecognizerSettings;
import com.microblink.recognizers.blinkocr.BlinkOCRRecognizerSettings;
import com.microblink.recognizers.blinkocr.DocumentClassifier;
import com.microblink.recognizers.blinkocr.parser.generic.AmountParserSettings;
import com.microblink.recognizers.blinkocr.parser.generic.DateParserSettings;
import com.microblink.recognizers.blinkocr.parser.generic.DateParserSettings.DateFormat;
import com.microblink.recognizers.blinkocr.parser.generic.IbanParserSettings;
import com.microblink.recognizers.blinkocr.parser.generic.RawParserSettings;
import com.microblink.recognizers.blinkocr.parser.mobilecoupons.MobileCouponsParserSettings;
import com.microblink.recognizers.blinkocr.parser.mobilecoupons.MobileCouponsParserSettings.TopUpPrefix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.function.BiConsumer;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * Settings that a caller sets, reads back and hands over in a Parcel.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void idRecognizerFlagsSurviveTheParcel() {
        assertEachFlagTravels(MRTDRecognizerSettings::new, MRTDRecognizerSettings.CREATOR,
                flag(MRTDRecognizerSettings::setShowFullDocument, MRTDRecognizerSettings::isShowingFullDocument),
                flag(MRTDRecognizerSettings::setShowMRZ, MRTDRecognizerSettings::isShowingMRZ),
                flag(MRTDRecognizerSettings::setAllowUnparsedResults, MRTDRecognizerSettings::getAllowUnparsedResults));
        assertEachFlagTravels(MyKadRecognizerSettings::new, MyKadRecognizerSettings.CREATOR,
                flag(MyKadRecognizerSettings::setShowFullDocument, MyKadRecognizerSettings::isShowingFullDocument),
                flag(MyKadRecognizerSettings::setShowFaceImage, MyKadRecognizerSettings::isShowingFaceImage));
        assertEachFlagTravels(IKadRecognizerSettings::new, IKadRecognizerSettings.CREATOR,
                flag(IKadRecognizerSettings::setExtractSector, IKadRecognizerSettings::shouldExtractSector),
                flag(IKadRecognizerSettings::setExtractEmployer, IKadRecognizerSettings::shouldExtractEmployer),
                flag(IKadRecognizerSettings::setExtractAddress, IKadRecognizerSettings::shouldExtractAddress),
                flag(IKadRecognizerSettings::setExtractSex, IKadRecognizerSettings::shouldExtractSex),
                flag(IKadRecognizerSettings::setExtractNationality, IKadRecognizerSettings::shouldExtractNationality),
                flag(IKadRecognizerSettings::setExtractExpiryDate, IKadRecognizerSettings::shouldExtractExpiryDate),
                flag(IKadRecognizerSettings::setExtractPassportNumber, IKadRecognizerSettings::shouldExtractPassportNumber),
                flag(IKadRecognizerSettings::setShowFaceImage, IKadRecognizerSettings::shouldShowFaceImage),
                flag(IKadRecognizerSettings::setShowFullDocumentImage, IKadRecognizerSettings::shouldShowFullDocumentImage));
        assertEachFlagTravels(GermanIDMRZSideRecognizerSettings::new, GermanIDMRZSideRecognizerSettings.CREATOR,
                flag(GermanIDMRZSideRecognizerSettings::setDisplayFaceImage, GermanIDMRZSideRecognizerSettings::shouldDisplayFaceImage),
                flag(GermanIDMRZSideRecognizerSettings::setDisplaySignatureImage, GermanIDMRZSideRecognizerSettings::shouldDisplaySignatureImage),
                flag(GermanIDMRZSideRecognizerSettings::setDisplayFullDocumentImage, GermanIDMRZSideRecognizerSettings::shouldDisplayFullDocumentImage));
        assertEachFlagTravels(SerbianIDFrontSideRecognizerSettings::new, SerbianIDFrontSideRecognizerSettings.CREATOR,
                flag(SerbianIDFrontSideRecognizerSettings::setExtractIssuingDate, SerbianIDFrontSideRecognizerSettings::shouldExtractIssuingDate),
                flag(SerbianIDFrontSideRecognizerSettings::setExtractValidUntil, SerbianIDFrontSideRecognizerSettings::shouldExtractValidUntil),
                flag(SerbianIDFrontSideRecognizerSettings::setReturnFacePhoto, SerbianIDFrontSideRecognizerSettings::shouldReturnFacePhoto),
                flag(SerbianIDFrontSideRecognizerSettings::setReturnSignaturePhoto, SerbianIDFrontSideRecognizerSettings::shouldReturnSignaturePhoto),
                flag(SerbianIDFrontSideRecognizerSettings::setReturnFullDocumentPhoto, SerbianIDFrontSideRecognizerSettings::shouldReturnFullDocumentPhoto));
        assertEachFlagTravels(SerbianIDBackSideRecognizerSettings::new, SerbianIDBackSideRecognizerSettings.CREATOR,
                flag(SerbianIDBackSideRecognizerSettings::setDisplayFullDocumentImage, SerbianIDBackSideRecognizerSettings::shouldDisplayFullDocumentImage));
        assertEachFlagTravels(SingaporeIDRecognizerSettings::new, SingaporeIDRecognizerSettings.CREATOR,
                flag(SingaporeIDRecognizerSettings::setExtractRace, SingaporeIDRecognizerSettings::shouldExtractRace),
                flag(SingaporeIDRecognizerSettings::setExtractDateOfBirth, SingaporeIDRecognizerSettings::shouldExtractDateOfBirth),
                flag(SingaporeIDRecognizerSettings::setExtractSex, SingaporeIDRecognizerSettings::shouldExtractSex),
                flag(SingaporeIDRecognizerSettings::setExtractCountryOfBirth, SingaporeIDRecognizerSettings::shouldExtractCountryOfBirth),
                flag(SingaporeIDRecognizerSettings::setExtractBloodGroup, SingaporeIDRecognizerSettings::shouldExtractBloodGroup),
                flag(SingaporeIDRecognizerSettings::setExtractDateOfIssue, SingaporeIDRecognizerSettings::shouldExtractDateOfIssue),
                flag(SingaporeIDRecognizerSettings::setDisplayPortraitImage, SingaporeIDRecognizerSettings::shouldDisplayPortraitImage),
                flag(SingaporeIDRecognizerSettings::setDisplayFullDocumentImage, SingaporeIDRecognizerSettings::shouldDisplayFullDocumentImage));
        assertEachFlagTravels(SlovakIDBackSideRecognizerSettings::new, SlovakIDBackSideRecognizerSettings.CREATOR,
                flag(SlovakIDBackSideRecognizerSettings::setDisplayFullDocumentImage, SlovakIDBackSideRecognizerSettings::shouldDisplayFullDocumentImage));
    }

    @Test
    public void templatingRecognizersCarryDetectorClassifierAndDecodingInfos() {
        MRTDRecognizerSettings mrtd = new MRTDRecognizerSettings();
        byte[] plain = Parcels.bytes(mrtd);
        mrtd.setParserDecodingInfos(new DecodingInfo[] {new DecodingInfo("MRZ")});
        mrtd.setParserDecodingInfos(new DecodingInfo[] {new DecodingInfo("Photo")}, "photo");
        mrtd.setDocumentClassifier(new Classifier("passport"));
        Parcels.roundTrip(mrtd, MRTDRecognizerSettings.CREATOR);
        mrtd.setParserDecodingInfos(null);
        mrtd.removeParserDecodingInfoSet("photo");
        mrtd.setDocumentClassifier(null);
        assertArrayEquals(plain, Parcels.bytes(mrtd));

        BlinkOCRRecognizerSettings ocr = new BlinkOCRRecognizerSettings();
        ocr.setAllowFlippedRecognition(true);
        ocr.setDetectorSettings(new Detector(42));
        ocr.setDocumentClassifier(new Classifier("invoice"));
        ocr.setParserDecodingInfos(new DecodingInfo[] {new DecodingInfo("Total")}, "invoice");
        BlinkOCRRecognizerSettings copy = Parcels.roundTrip(ocr, BlinkOCRRecognizerSettings.CREATOR);
        assertTrue(copy.isAllowFlippedRecognition());
        assertFalse(Arrays.equals(Parcels.bytes(new BlinkOCRRecognizerSettings()), Parcels.bytes(copy)));
    }

    @Test
    public void parserSettingsSurviveTheParcel() {
        assertEachFlagTravels(AmountParserSettings::new, AmountParserSettings.CREATOR,
                flag(AmountParserSettings::setRequired, AmountParserSettings::isRequired),
                flag(AmountParserSettings::setArabicIndicModeEnabled, AmountParserSettings::isArabicIndicModeEnabled),
                flag(AmountParserSettings::setAllowMissingDecimals, AmountParserSettings::areMissingDecimalsAllowed),
                flag(AmountParserSettings::setAllowSpaceSeparators, AmountParserSettings::areSpaceSeparatorsAllowed),
                flag(AmountParserSettings::setAllowNegativeAmounts, AmountParserSettings::areNegativeAmountsAllowed));
        assertEachFlagTravels(RawParserSettings::new, RawParserSettings.CREATOR,
                flag(RawParserSettings::setRequired, RawParserSettings::isRequired));

        DateParserSettings date = new DateParserSettings();
        date.setRequired(true);
        date.setDateFormats(new DateFormat[] {DateFormat.DATE_FORMAT_YYMMDD, DateFormat.DATE_FORMAT_DDMMYYYY});
        date.setDateSeparatorChars(new char[] {'.', '/'});
        DateParserSettings dateCopy = Parcels.roundTrip(date, DateParserSettings.CREATOR);
        assertTrue(dateCopy.isRequired());
        assertArrayEquals(new DateFormat[] {DateFormat.DATE_FORMAT_YYMMDD, DateFormat.DATE_FORMAT_DDMMYYYY},
                dateCopy.getDateFormats());
        assertArrayEquals(new char[] {'.', '/'}, dateCopy.getDateSeparatorChars());

        IbanParserSettings iban = new IbanParserSettings();
        iban.addCountryCodeToWhitelist("DE");
        iban.addCountryCodeToWhitelist("HR");
        iban.setRequired(true);
        IbanParserSettings ibanCopy = Parcels.roundTrip(iban, IbanParserSettings.CREATOR);
        assertEquals(new HashSet<>(Arrays.asList("DE", "HR")), ibanCopy.getCountryCodeWhitelist());
        assertTrue(ibanCopy.isRequired());

        MobileCouponsParserSettings coupons = new MobileCouponsParserSettings("*100#", 14);
        coupons.setAllowNoPrefix(true);
        coupons.setRequired(true);
        MobileCouponsParserSettings couponsCopy = Parcels.roundTrip(coupons, MobileCouponsParserSettings.CREATOR);
        assertEquals("*100#", couponsCopy.getPrefixString());
        assertEquals(14, couponsCopy.getUSSDCodeLength());
        assertTrue(couponsCopy.getAllowNoPrefix());
        assertTrue(couponsCopy.isRequired());
        assertEquals("103", new MobileCouponsParserSettings(TopUpPrefix.TOP_UP_PREFIX_103).getPrefixString());
    }

    @Test
    public void amountPresetsSetWhatTheirNamesSay() {
        AmountParserSettings large = AmountParserSettings.createFromPreset(AmountParserSettings.Preset.LARGE_AMOUNT);
        assertTrue(large.areMissingDecimalsAllowed());
        assertTrue(large.areSpaceSeparatorsAllowed());
        assertFalse(large.isArabicIndicModeEnabled());
        assertFalse(large.areNegativeAmountsAllowed());
        AmountParserSettings generic = AmountParserSettings.createFromPreset(AmountParserSettings.Preset.GENERIC);
        assertFalse(generic.areMissingDecimalsAllowed() || generic.areSpaceSeparatorsAllowed());
    }

    @Test
    public void nullDateFormatsAndSeparatorsGiveNone() {
        DateParserSettings date = new DateParserSettings();
        date.setDateFormats(new DateFormat[] {DateFormat.DATE_FORMAT_MMDDYY});
        date.setDateSeparatorChars(new char[] {'-'});

        date.setDateFormats(null);
        date.setDateSeparatorChars(null);

        assertEquals(0, date.getDateFormats().length);
        assertEquals(0, date.getDateSeparatorChars().length);
    }

    @Test
    public void mobileCouponsRefuseANullPresetOrPrefix() {
        assertThrowsIllegalArgument(() -> new MobileCouponsParserSettings((TopUpPrefix) null));
        assertThrowsIllegalArgument(() -> new MobileCouponsParserSettings(null, 10));
    }

    private static void assertThrowsIllegalArgument(Runnable construct) {
        try {
            construct.run();
        } catch (IllegalArgumentException expected) {
            return;
        }
        throw new AssertionError("no IllegalArgumentException");
    }

    /** A boolean option: its setter and its getter. */
    private static final class Flag<T> {
        final BiConsumer<T, Boolean> set;
        final Predicate<T> get;

        Flag(BiConsumer<T, Boolean> set, Predicate<T> get) {
            this.set = set;
            this.get = get;
        }
    }

    private static <T> Flag<T> flag(BiConsumer<T, Boolean> set, Predicate<T> get) {
        return new Flag<>(set, get);
    }

    /** Sets each flag alone and checks that it, and no other, reads back set after the parcel. */
    @SafeVarargs
    private static <T extends Parcelable> void assertEachFlagTravels(Supplier<T> make, Parcelable.Creator<T> creator,
            Flag<T>... flags) {
        for (int set = 0; set < flags.length; set++) {
            T settings = make.get();
            flags[set].set.accept(settings, true);
            T copy = Parcels.roundTrip(settings, creator);
            for (int read = 0; read < flags.length; read++) {
                assertEquals("flag " + read + " with flag " + set + " set", set == read, flags[read].get.test(settings));
                assertEquals("copied flag " + read + " with flag " + set + " set", set == read, flags[read].get.test(copy));
            }
        }
    }

    /** A classifier that a caller hands in. */
    public static final class Classifier implements DocumentClassifier, MRTDDocumentClassifier {
        private final String documentType;

        Classifier(String documentType) {
            this.documentType = documentType;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(documentType);
        }

        public static final Creator<Classifier> CREATOR = new Creator<Classifier>() {
            @Override
            public Classifier createFromParcel(Parcel in) {
                return new Classifier(in.readString());
            }

            @Override
            public Classifier[] newArray(int size) {
                return new Classifier[size];
            }
        };
    }

    /** A detector that a caller hands in. */
    public static final class Detector extends DetectorSettings {
        private final long nativeContext;

        Detector(long nativeContext) {
            this.nativeContext = nativeContext;
        }

        @Override
        public long getNativeContext() {
            return nativeContext;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(nativeContext);
        }

        public static final Creator<Detector> CREATOR = new Creator<Detector>() {
            @Override
            public Detector createFromParcel(Parcel in) {
                return new Detector(in.readLong());
            }

            @Override
            public Detector[] newArray(int size) {
                return new Detector[size];
            }
        };
    }
}
