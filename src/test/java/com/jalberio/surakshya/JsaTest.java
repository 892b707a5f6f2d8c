/*
 * Drives the JSA question screen through Robolectric and checks what the server state holds
 * afterwards. jsaScreen opens the screen from the image screen and waits for six questions.
 * questions reads each row's question text, and descriptions pulls the DESCRIPTION strings from a
 * JSON array, so the screen can be compared in order with the server's jsa_questions or with the
 * Odia asset. The tests answer questions, submit against a picked PTW, and then check three
 * things: the answer object stored under the key built from "4501|" and the mobile number, the
 * entries left in the PTW spinner, and the language toggle.
 */
package com.jalberio.surakshya;

import static org.junit.Assert.assertEquals;

import android.widget.Button;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.jalberio.surakshya.activity.JsaDetailActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@Config(qualifiers = "h1000dp") // a tall screen: all the questions show without scrolling
public class JsaTest extends AppTest {

    /** From the image screen's JSA tab, once the English questions are listed. */
    static JsaDetailActivity jsaScreen() throws Exception {
        ImageUploadTest.imageScreen().findViewById(R.id.btn_jsa_detail).performClick();
        JsaDetailActivity jsa = follow(JsaDetailActivity.class);
        // The check is retried until it holds rather than asserted once, because the rows are only
        // filled after the activity has started.
        waitUntil("the questions", () -> questions(jsa).size() == 6);
        return jsa;
    }

    static List<String> questions(JsaDetailActivity jsa) {
        RecyclerView rows = jsa.findViewById(R.id.jsarecyclerView);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            out.add(texts(rows.getChildAt(i)).get(1)); // serial number, question, Yes, No
        }
        return out;
    }

    /**
     * Array order is kept, so comparing with questions() also checks the order. getString throws
     * if a row has no DESCRIPTION.
     */
    static List<String> descriptions(JSONArray rows) throws Exception {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) out.add(rows.getJSONObject(i).getString("DESCRIPTION"));
        return out;
    }

    /**
     * A PTW must be picked before submit is tapped, and the confirmation that follows is accepted
     * by confirm().
     */
    static void submit(JsaDetailActivity jsa) {
        ImageUploadTest.pickPtw(jsa, R.id.spinner_ptwno);
        click(jsa, R.id.btn_jssa_submit);
        confirm();
    }

    @Test
    public void answersAreStoredPerQuestionAndThePtwLeavesTheList() throws Exception {
        JsaDetailActivity jsa = jsaScreen();
        assertEquals(descriptions(state().getJSONArray("jsa_questions")), questions(jsa));
        RecyclerView rows = jsa.findViewById(R.id.jsarecyclerView);
        // Child 1 is the second question, and it is set to No. The stored object below shows that
        // every untouched question is sent as "Y", so only key "2" becomes "N".
        rows.getChildAt(1).findViewById(R.id.rb_question_data_no).performClick();

        submit(jsa);
        waitUntil("the answer", () -> "Your response uploaded successfully.".equals(toast()));
        JSONObject stored = state().getJSONObject("jsa_answers").getJSONObject("4501|" + ImageUploadTest.MOBILE);
        assertEquals("{\"1\":\"Y\",\"2\":\"N\",\"3\":\"Y\",\"4\":\"Y\",\"5\":\"Y\",\"6\":\"Y\"}", stored.toString());
        // After a successful upload the PTW spinner is left with a single entry.
        assertEquals(1, ((Spinner) jsa.findViewById(R.id.spinner_ptwno)).getCount());
    }

    @Test
    public void anAnswerChangedBackAfterACancelledSubmitIsStoredAsChanged() throws Exception {
        JsaDetailActivity jsa = jsaScreen();
        RecyclerView rows = jsa.findViewById(R.id.jsarecyclerView);
        rows.getChildAt(1).findViewById(R.id.rb_question_data_no).performClick();
        ImageUploadTest.pickPtw(jsa, R.id.spinner_ptwno);
        click(jsa, R.id.btn_jssa_submit);
        // Cancelling the confirmation leaves the screen open. Setting question 2 back to Yes must
        // then win, so the stored "2" is "Y".
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_canceld).performClick();
        rows.getChildAt(1).findViewById(R.id.rb_question_data_yes).performClick();

        submit(jsa);
        waitUntil("the answer", () -> "Your response uploaded successfully.".equals(toast()));
        assertEquals("{\"1\":\"Y\",\"2\":\"Y\",\"3\":\"Y\",\"4\":\"Y\",\"5\":\"Y\",\"6\":\"Y\"}",
                state().getJSONObject("jsa_answers").getJSONObject("4501|" + ImageUploadTest.MOBILE).toString());
    }

    @Test
    public void answersAlreadyRecordedForThePtwAreNotStoredAgain() throws Exception {
        // Seeding answers for this PTW and mobile first makes the app report them as already
        // recorded. The stored object stays exactly {"1":"N"} instead of being overwritten.
        admin("set", "{\"path\":[\"jsa_answers\",\"4501|" + ImageUploadTest.MOBILE + "\"],\"value\":{\"1\":\"N\"}}");
        JsaDetailActivity jsa = jsaScreen();
        submit(jsa);
        waitUntil("the answer", () -> "Your response recorded already.".equals(toast()));
        assertEquals("{\"1\":\"N\"}", state().getJSONObject("jsa_answers").getJSONObject("4501|" + ImageUploadTest.MOBILE).toString());
        assertEquals(1, ((Spinner) jsa.findViewById(R.id.spinner_ptwno)).getCount());
    }

    @Test
    public void theLanguageButtonShowsTheOdiaQuestionsOfTheAsset() throws Exception {
        JsaDetailActivity jsa = jsaScreen();
        click(jsa, R.id.btn_jsa_language);
        // English questions begin with "Is ", so the first row losing that prefix marks the Odia
        // list as shown.
        waitUntil("the Odia questions", () -> !questions(jsa).get(0).startsWith("Is "));
        try (InputStream in = app().getAssets().open("GetJsaodiaData.json")) {
            // The asset is decoded as UTF-8 so the Odia text compares equal to what the rows
            // display.
            JSONObject asset = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            assertEquals(descriptions(asset.getJSONArray("Result")), questions(jsa));
        }
        // Once the Odia questions are shown, the button offers the way back by reading ENGLISH.
        assertEquals("ENGLISH", ((Button) jsa.findViewById(R.id.btn_jsa_language)).getText().toString());
    }
}
