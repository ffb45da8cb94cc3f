/*
 * Checks how recognition results from the scanner library read their values once they have crossed
 * a Parcel, along with the equality of character keys and the measuring of the key-value layout.
 * Values are built as nested Bundles by parsed, usually one Bundle per parser group holding a
 * single named value, and are then handed to read. read wraps them in a BlinkOCRRecognitionResult
 * and passes that through a Parcel into the creator of the result class under test, so each test
 * shows that the two classes share one byte layout. Parcels.pass also fails if the reader leaves
 * any bytes unread. The layout tests measure a KeyValueLayout with fixed child sizes and assert
 * the sizes and positions that follow from them.
 */
package com.microblink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.View.MeasureSpec;

import com.microblink.recognizers.blinkid.germany.mrz.GermanIDMRZSideRecognitionResult;
import com.microblink.recognizers.blinkid.malaysia.IKadRecognitionResult;
import com.microblink.recognizers.blinkid.malaysia.MyKadRecognitionResult;
import com.microblink.recognizers.blinkid.mrtd.MRTDDocumentType;
import com.microblink.recognizers.blinkid.mrtd.MRTDRecognitionResult;
import com.microblink.recognizers.blinkid.serbia.front.SerbianIDFrontSideRecognitionResult;
import com.microblink.recognizers.blinkid.singapore.SingaporeIDRecognitionResult;
import com.microblink.recognizers.blinkid.singapore.SingaporeIDRecognitionResult.SingaporeIDClassification;
import com.microblink.recognizers.blinkid.slovakia.back.SlovakIDBackSideRecognitionResult;
import com.microblink.recognizers.blinkocr.BlinkOCRRecognitionResult;
import com.microblink.recognizers.blinkocr.engine.BlinkOCRCharKey;
import com.microblink.results.date.DateResult;
import com.microblink.results.ocr.OcrFont;
import com.microblink.results.ocr.OcrResult;
import com.microblink.view.layout.KeyValueLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Date;

/**
 * Results that the scanner hands back, read as a caller reads them; the char key and the
 * key-value layout.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultsTest {

    /**
     * Fixed millisecond instants, so that Date equality after the trip through the Parcel compares
     * exact values.
     */
    private static final Date BIRTH = new Date(315532800000L);
    private static final Date EXPIRY = new Date(1893456000000L);

    @Test
    public void mrtdResultReadsBackEveryFieldFromTheParcel() {
        Bundle values = new Bundle();
        // Each key gets the value "<key> value", so every getter below can be matched to the key
        // it reads; the keys are spelled as the reader expects, including
        // ApplicationRecieptNumber.
        for (String key : new String[] {"PrimaryId", "SecondaryId", "Issuer", "DocumentNumber", "Nationality", "Sex",
                "DocumentCode", "Opt1", "Opt2", "AlienNumber", "ApplicationRecieptNumber", "ImmigrantCaseNumber",
                "MRTDRaw", "documentClassification"}) {
            values.putString(key, key + " value");
        }
        // Each date travels as a DateResult that carries both the parsed Date and the raw text it
        // came from, read back by separate getters.
        values.putParcelable("DateOfBirth", new DateResult(BIRTH, "800101"));
        values.putParcelable("DateOfExpiry", new DateResult(EXPIRY, "300101"));
        // The document type is stored as the enum's ordinal and is read back as the constant at
        // that position.
        values.putInt("MrtdDocumentType", MRTDDocumentType.PASSPORT.ordinal());
        values.putBoolean("MrtdParsed", true);
        values.putParcelable("OCRResult", new OcrResult());

        // The values cross the Parcel as a BlinkOCRRecognitionResult and are read back by the MRTD
        // creator.
        MRTDRecognitionResult result = read(values, MRTDRecognitionResult.CREATOR);

        assertEquals("PrimaryId value", result.getPrimaryId());
        assertEquals("SecondaryId value", result.getSecondaryId());
        assertEquals("Issuer value", result.getIssuer());
        assertEquals("DocumentNumber value", result.getDocumentNumber());
        assertEquals("Nationality value", result.getNationality());
        assertEquals("Sex value", result.getSex());
        assertEquals("DocumentCode value", result.getDocumentCode());
        assertEquals("Opt1 value", result.getOpt1());
        assertEquals("Opt2 value", result.getOpt2());
        assertEquals("AlienNumber value", result.getAlienNumber());
        assertEquals("ApplicationRecieptNumber value", result.getApplicationReceiptNumber());
        assertEquals("ImmigrantCaseNumber value", result.getImmigrantCaseNumber());
        assertEquals("MRTDRaw value", result.getMRZText());
        assertEquals("documentClassification value", result.getDocumentClassificationResult());
        assertEquals(BIRTH, result.getDateOfBirth());
        assertEquals("800101", result.getRawDateOfBirth());
        assertEquals(EXPIRY, result.getDateOfExpiry());
        assertEquals("300101", result.getRawDateOfExpiry());
        assertEquals(MRTDDocumentType.PASSPORT, result.getDocumentType());
        assertTrue(result.isMRZParsed());
        assertTrue(result.getOcrResult() != null);
        assertEquals("MRTD result", result.getTitle());
    }

    @Test
    public void absentFieldsReadAsNothing() {
        // Built directly, with no values at all, the dates read as null rather than throwing.
        MyKadRecognitionResult myKad = new MyKadRecognitionResult(0, true, true);
        assertNull(myKad.getOwnerBirthDate());
        assertNull(myKad.getRawBirthDate());
        // An empty Bundle gives null for the type and the dates, and false for the parsed flag.
        MRTDRecognitionResult mrtd = read(new Bundle(), MRTDRecognitionResult.CREATOR);
        assertNull(mrtd.getDocumentType());
        assertNull(mrtd.getDateOfBirth());
        assertNull(mrtd.getRawDateOfBirth());
        assertNull(mrtd.getDateOfExpiry());
        assertNull(mrtd.getRawDateOfExpiry());
        assertFalse(mrtd.isMRZParsed());
    }

    @Test
    public void iKadPrefersTheTemporaryDateOfBirth() {
        // With only the regular group present, its DateOfBirth is used.
        Bundle values = parsed("iKadDateOfBirth", "DateOfBirth", BIRTH);
        assertEquals(BIRTH, read(values, IKadRecognitionResult.CREATOR).getDateOfBirth());

        // putAll adds the temporary group beside the regular one, and from then on its date wins.
        values.putAll(parsed("iKadDateOfBirthTemp", "DateOfBirth", EXPIRY));
        assertEquals(EXPIRY, read(values, IKadRecognitionResult.CREATOR).getDateOfBirth());
    }

    @Test
    public void singaporeSideAndCardNumber() {
        // The front group holds an empty number, so only the back number is available.
        Bundle values = parsed("SingaporeIDCardNumberFront", "CardNumber", "");
        values.putAll(parsed("SingaporeIDCardNumberBack", "CardNumber", "S1234567D"));
        // The classification text decides the side, and the card number is taken from that side's
        // group.
        values.putString("documentClassification", "MyKadBackSide");
        SingaporeIDRecognitionResult back = read(values, SingaporeIDRecognitionResult.CREATOR);
        assertEquals(SingaporeIDClassification.BACK_SIDE, back.getDocumentClassification());
        assertEquals("S1234567D", back.getCardNumber());

        // putAll replaces the whole front group, so now the front number is non-empty.
        values.putAll(parsed("SingaporeIDCardNumberFront", "CardNumber", "S7654321A"));
        values.putString("documentClassification", "MyKadFrontSide");
        SingaporeIDRecognitionResult front = read(values, SingaporeIDRecognitionResult.CREATOR);
        assertEquals(SingaporeIDClassification.FRONT_SIDE, front.getDocumentClassification());
        assertEquals("S7654321A", front.getCardNumber());

        // A classification that is neither side reads as null.
        values.putString("documentClassification", "Passport");
        assertNull(read(values, SingaporeIDRecognitionResult.CREATOR).getDocumentClassification());
    }

    @Test
    public void germanHeightIsTheNumberBeforeItsUnit() {
        // Only the leading number counts: "180 cm" gives 180, while "cm" and "abc cm" have no
        // number before the unit and give 0 instead of failing.
        assertEquals(180, read(parsed("DeIDHeight", "Height", "180 cm"), GermanIDMRZSideRecognitionResult.CREATOR).getHeight());
        assertEquals(0, read(parsed("DeIDHeight", "Height", "cm"), GermanIDMRZSideRecognitionResult.CREATOR).getHeight());
        assertEquals(0, read(parsed("DeIDHeight", "Height", "abc cm"), GermanIDMRZSideRecognitionResult.CREATOR).getHeight());
    }

    @Test
    public void serbianFrontDatesAreDayMonthYear() {
        // Day.month.year text is parsed, but the year-first form under ValidUntil gives null.
        Bundle values = parsed("SrbIDIssuingDate", "IssuingDate", "05.03.2019");
        values.putAll(parsed("SrbIDValidUntil", "ValidUntil", "2029-03-05"));
        SerbianIDFrontSideRecognitionResult result = read(values, SerbianIDFrontSideRecognitionResult.CREATOR);

        // The parsed date is read in the default time zone; Calendar months count from zero, hence
        // MARCH rather than 3.
        Calendar issued = Calendar.getInstance();
        issued.setTime(result.getIssuingDate());
        assertEquals(5, issued.get(Calendar.DAY_OF_MONTH));
        assertEquals(Calendar.MARCH, issued.get(Calendar.MONTH));
        assertEquals(2019, issued.get(Calendar.YEAR));
        assertNull(result.getValidUntil());
    }

    @Test
    public void slovakBackReadsItsPrintedFields() {
        Bundle values = parsed("SvkIDAddress", "Address", "Hlavna 1, Bratislava");
        values.putAll(parsed("SvkIDPlaceOfBirth", "PlaceOfBirth", "Kosice"));
        values.putAll(parsed("SvkIDSurnameAtBirth", "SurnameAtBirth", "Novakova"));
        values.putAll(parsed("SvkIDSpecialRemarks", "SpecialRemarks", "none"));
        SlovakIDBackSideRecognitionResult result = read(values, SlovakIDBackSideRecognitionResult.CREATOR);

        assertEquals("Hlavna 1, Bratislava", result.getAddress());
        assertEquals("Kosice", result.getPlaceOfBirth());
        assertEquals("Novakova", result.getSurnameAtBirth());
        assertEquals("none", result.getSpecialRemarks());
    }

    @Test
    public void charKeysMatchByCharacterAndFont() {
        BlinkOCRCharKey key = new BlinkOCRCharKey('A', OcrFont.OCR_FONT_OCRB);
        // roundTrip also checks that the copy writes the same bytes again, so equal keys are
        // parcelled identically.
        BlinkOCRCharKey same = Parcels.roundTrip(new BlinkOCRCharKey('A', OcrFont.OCR_FONT_OCRB), BlinkOCRCharKey.CREATOR);
        assertEquals(key, same);
        assertEquals(key.hashCode(), same.hashCode());
        // The same character in another font must not be equal.
        assertNotEquals(key, new BlinkOCRCharKey('A', OcrFont.OCR_FONT_OCRA));

        // A null font survives the Parcel and still takes part in equality.
        BlinkOCRCharKey noFont = Parcels.roundTrip(new BlinkOCRCharKey('B', null), BlinkOCRCharKey.CREATOR);
        assertNull(noFont.getFont());
        assertEquals(new BlinkOCRCharKey('B', null), noFont);
    }

    @Test
    public void keyValueLayoutStacksTheValueOnlyWhenBothDoNotFit() {
        // Key 100 plus value 100 fits in 300, so the children sit side by side: height max(40, 30)
        // = 40, and the value is right-aligned at 300 - 100 = 200 with top 0.
        KeyValueLayout layout = layout(100, 100);
        layout.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, 300, layout.getMeasuredHeight());
        assertEquals(40, layout.getMeasuredHeight());
        assertEquals(200, layout.getChildAt(1).getLeft());
        assertEquals(0, layout.getChildAt(1).getTop());

        // 200 + 150 = 350 is more than 300, so the value is stacked below the key: height 40 + 30
        // = 70, top 40, still right-aligned at 300 - 150 = 150.
        layout = layout(200, 150);
        layout.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, 300, layout.getMeasuredHeight());
        assertEquals(70, layout.getMeasuredHeight());
        assertEquals(150, layout.getChildAt(1).getLeft());
        assertEquals(40, layout.getChildAt(1).getTop());

        layout = layout(200, 150);
        // With padding 16 all round and at most 400 allowed, 16 + 200 + 150 + 16 = 382 fits, so
        // the layout takes 382 wide and stays side by side: height 16 + 40 + 16 = 72, and the
        // value's top is the top padding.
        layout.setPadding(16, 16, 16, 16);
        layout.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());
        assertEquals(382, layout.getMeasuredWidth());
        assertEquals(72, layout.getMeasuredHeight());
        assertEquals(16, layout.getChildAt(1).getTop());

        // The layout only works with exactly a key and a value, so measuring with a third child
        // must throw IllegalStateException.
        layout.addView(new View(RuntimeEnvironment.getApplication()));
        try {
            layout.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            fail("three children measured");
        } catch (IllegalStateException expected) {
            // exactly two children
        }
    }

    /** A layout with a key 40 high and a value 30 high, of the given widths. */
    private static KeyValueLayout layout(int keyWidth, int valueWidth) {
        Context context = RuntimeEnvironment.getApplication();
        KeyValueLayout layout = new KeyValueLayout(context);
        // The first child is the key and the second the value; the tests find them by index 0 and
        // 1.
        layout.addView(new View(context), new KeyValueLayout.LayoutParams(keyWidth, 40));
        layout.addView(new View(context), new KeyValueLayout.LayoutParams(valueWidth, 30));
        return layout;
    }

    /** The values of one parser group: the value under its name. */
    private static Bundle parsed(String parserGroup, String name, Object value) {
        Bundle group = new Bundle();
        // The value must be a Date, stored as Serializable, or a String; any other type fails the
        // cast.
        if (value instanceof Date) {
            group.putSerializable(name, (Date) value);
        } else {
            group.putString(name, (String) value);
        }
        Bundle values = new Bundle();
        // The group is nested under its parser name, so putAll on the result merges whole groups
        // and replaces a group that has the same name.
        values.putBundle(parserGroup, group);
        return values;
    }

    /** A result made from the values as the scanner hands it back, read through the creator. */
    private static <T extends Parcelable> T read(Bundle values, Parcelable.Creator<T> creator) {
        // The two true flags are passed as given; Parcels.pass fails the test if the target
        // creator leaves bytes unread.
        return Parcels.pass(new BlinkOCRRecognitionResult(values, true, true), creator);
    }
}
