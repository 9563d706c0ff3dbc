/*
 * Drives the quiz screens the way a user would, through onUserInteraction and clicks, and compares
 * what they show with the quiz JSON assets read in the test. pick finds an option by comparing its
 * text with the question's rightAnswer. Shared checks cover the first question, a right pick
 * revealing the answer and locking the options, and a second right pick after Back not adding to
 * the score. The Android quiz test then walks to the hundredth question and checks the result
 * panel and percentage.
 */
package fendevio.android.java.pro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.util.Scanner;

import fendevio.android.java.pro.R;
import fendevio.android.java.pro.base.MenuActivity;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /**
     * Reads a TextView's current text as a plain String for comparison.
     */
    private static String text(MenuActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A touch on a view, as the framework delivers it: onUserInteraction first, then the click. */
    private static void tap(MenuActivity activity, int id) {
        activity.onUserInteraction();
        activity.findViewById(id).performClick();
    }

    /** Taps the option whose text is (right) or is not (wrong) the question's right answer. */
    private static void pick(MenuActivity activity, String rightAnswer, boolean right) {
        RadioGroup group = activity.findViewById(R.id.radioGroup);
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton option = (RadioButton) group.getChildAt(i);
            // Matching text equals right: with right true the option holding the answer is tapped,
            // with right false the first option without it. If no option qualifies, nothing is
            // tapped.
            if (option.getText().toString().equals(rightAnswer) == right) {
                tap(activity, option.getId());
                // Stops after one tap, so exactly one option is picked.
                return;
            }
        }
    }

    /**
     * Reads the question at index from the asset's "questions" array. A fresh read on each call
     * keeps tests independent of the app's own parsing.
     */
    private static JSONObject question(String asset, int index) throws Exception {
        try (InputStream in = org.robolectric.RuntimeEnvironment.getApplication().getAssets().open(asset)) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // file as one string.
            String json = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            return new JSONObject(json).getJSONArray("questions").getJSONObject(index);
        }
    }

    /**
     * Checks the quiz shows the asset's first question, that a right pick reveals and locks, and
     * that picking it right again after Back does not score it twice (callers check the score is 1).
     */
    private static void firstQuestionShownAndRightPickLocks(MenuActivity quiz, String asset) throws Exception {
        JSONObject first = question(asset, 0);
        // The screen numbers questions from 1, so index 0 shows "1. " before the text.
        assertEquals("1. " + first.getString("question"), text(quiz, R.id.textViewQuestion));
        pick(quiz, first.getString("rightAnswer"), true);
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.textViewAnswer).getVisibility());
        assertEquals("Answer: " + first.getString("rightAnswer"), text(quiz, R.id.textViewAnswer));
        RadioGroup group = quiz.findViewById(R.id.radioGroup);
        for (int i = 0; i < group.getChildCount(); i++) {
            // Every option is disabled once a pick is made.
            assertFalse(group.getChildAt(i).isEnabled());
        }
        // Back on the first question stays on index 0, so the next pick is made on the same
        // question again.
        tap(quiz, R.id.buttonBack);
        pick(quiz, first.getString("rightAnswer"), true);
    }

    @Test
    public void quizLabelsOpenTheirQuizzes() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(5, false);
        ShadowLooper.idleMainLooper();
        // Each label in the quiz fragment starts its own quiz screen; the started intent names the
        // class.
        main.findViewById(R.id.textViewAndroid).performClick();
        assertEquals(AndroidQuizActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.textViewJava).performClick();
        assertEquals(JavaQuizActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void androidQuizGradesLocksMovesAndScores() throws Exception {
        AndroidQuizActivity quiz = Robolectric.buildActivity(AndroidQuizActivity.class).setup().get();
        firstQuestionShownAndRightPickLocks(quiz, "androidquiz.json");
        // The two right picks of the first question count once.
        assertEquals(1, quiz.score);

        // Back at index 0 stays there and enables the options again.
        tap(quiz, R.id.buttonBack);
        assertEquals(0, quiz.questionIndex);
        assertTrue(quiz.findViewById(R.id.radioButtonA).isEnabled());
        tap(quiz, R.id.buttonNext);
        JSONObject second = question("androidquiz.json", 1);
        assertEquals("2. " + second.getString("question"), text(quiz, R.id.textViewQuestion));
        // A wrong pick on question 2 leaves the score at 1.
        pick(quiz, second.getString("rightAnswer"), false);
        assertEquals(1, quiz.score);
        tap(quiz, R.id.buttonBack);
        assertEquals("1. " + question("androidquiz.json", 0).getString("question"), text(quiz, R.id.textViewQuestion));

        // Steps forward to index 99, the hundredth question. This relies on the asset holding at
        // least 100 questions, and the result panel must stay hidden until that one is answered.
        while (quiz.questionIndex < 99) {
            tap(quiz, R.id.buttonNext);
        }
        assertEquals(View.GONE, quiz.findViewById(R.id.linearLayoutResult).getVisibility());
        pick(quiz, question("androidquiz.json", 99).getString("rightAnswer"), true);
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.linearLayoutResult).getVisibility());
        assertEquals(View.GONE, quiz.findViewById(R.id.linearLayoutQuestion).getVisibility());
        // Right picks on questions 1 and 100 give a score of 2, and 2 of 100 questions shows as
        // "2%".
        assertEquals("2%", text(quiz, R.id.textViewCorrectAnswer));
    }

    @Test
    public void javaQuizShowsJavaQuestionsAndScores() throws Exception {
        // The same first-question checks, run against the Java quiz and its own asset.
        JavaQuizActivity quiz = Robolectric.buildActivity(JavaQuizActivity.class).setup().get();
        firstQuestionShownAndRightPickLocks(quiz, "javaquiz.json");
        assertEquals(1, quiz.score);
    }
}
