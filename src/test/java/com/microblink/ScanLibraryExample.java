package com.microblink;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import com.microblink.recognizers.blinkid.mrtd.MRTDRecognitionResult;
import com.microblink.recognizers.blinkid.mrtd.MRTDRecognizerSettings;
import com.microblink.recognizers.blinkocr.BlinkOCRRecognitionResult;
import com.microblink.recognizers.blinkocr.parser.generic.DateParserSettings;
import com.microblink.recognizers.blinkocr.parser.generic.DateParserSettings.DateFormat;
import com.microblink.results.date.DateResult;
import com.microblink.view.layout.KeyValueLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Date;

/**
 * Uses the scanning library as a caller does and prints what comes back.
 * Run with: mvn -q test -Dtest=ScanLibraryExample
 */
@RunWith(RobolectricTestRunner.class)
public class ScanLibraryExample {

    @Test
    public void run() {
        MRTDRecognizerSettings mrtd = new MRTDRecognizerSettings();
        mrtd.setShowMRZ(true);
        mrtd.setShowFullDocument(true);
        DateParserSettings date = new DateParserSettings();
        date.setDateFormats(new DateFormat[] {DateFormat.DATE_FORMAT_DDMMYYYY, DateFormat.DATE_FORMAT_YYYYMMDD});
        date.setDateSeparatorChars(new char[] {'.', '/'});
        date.setRequired(true);
        Intent intent = new Intent().putExtra("MRTD", mrtd).putExtra("DATE", date);

        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        received.setExtrasClassLoader(getClass().getClassLoader());
        MRTDRecognizerSettings mrtdBack = received.getParcelableExtra("MRTD");
        DateParserSettings dateBack = received.getParcelableExtra("DATE");
        System.out.println("MRTD settings: show MRZ " + mrtdBack.isShowingMRZ()
                + ", show full document " + mrtdBack.isShowingFullDocument());
        System.out.println("Date parser: formats " + Arrays.toString(dateBack.getDateFormats())
                + ", separators " + Arrays.toString(dateBack.getDateSeparatorChars())
                + ", required " + dateBack.isRequired());

        Bundle values = new Bundle();
        values.putString("PrimaryId", "SMITH");
        values.putString("SecondaryId", "JOHN");
        values.putString("DocumentNumber", "L898902C3");
        values.putParcelable("DateOfBirth", new DateResult(new Date(315532800000L), "800101"));
        parcel = Parcel.obtain();
        new BlinkOCRRecognitionResult(values, true, true).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        MRTDRecognitionResult result = MRTDRecognitionResult.CREATOR.createFromParcel(parcel);
        System.out.println(result.getTitle() + ": " + result.getPrimaryId() + ", " + result.getSecondaryId()
                + ", document " + result.getDocumentNumber() + ", born " + result.getDateOfBirth()
                + " (raw " + result.getRawDateOfBirth() + ")");

        Context context = RuntimeEnvironment.getApplication();
        KeyValueLayout layout = new KeyValueLayout(context);
        TextView key = new TextView(context);
        TextView value = new TextView(context);
        key.setText("Document number");
        value.setText(result.getDocumentNumber());
        layout.addView(key, new KeyValueLayout.LayoutParams(200, 40));
        layout.addView(value, new KeyValueLayout.LayoutParams(150, 40));
        for (int width : new int[] {400, 300}) {
            layout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            layout.layout(0, 0, width, layout.getMeasuredHeight());
            System.out.println("Key-value layout " + width + " wide: value "
                    + (value.getTop() > key.getTop() ? "under" : "beside") + " the key");
        }
    }
}
