/*
 * Presents a quiz one question at a time from a JSON asset whose "questions" array holds objects
 * with id, question, optionA to optionD and rightAnswer. The Back and Next handlers move
 * questionIndex and call loadQuestion, which re-parses the asset and shows the entry at that
 * index. Scoring depends on the shared awaitingAnswer flag: a touch raises it, code-driven check
 * changes happen only after it is lowered, and a scored pick lowers it. checkAnswer disables the
 * options, and they stay disabled until the next loadQuestion.
 */
package fendevio.android.java.pro.activity;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import fendevio.android.java.pro.R;
import fendevio.android.java.pro.base.MenuActivity;
import fendevio.android.java.pro.util.ActivityTransitions;

/**
 * Multiple-choice quiz read from the javaquiz.json asset. It shows one question at a time with
 * four radio options and counts a point for each question picked right.
 */
public class JavaQuizActivity
        extends MenuActivity
        implements View.OnClickListener {

    /**
     * Fixed, read-only map from option button view id to position, A as 0 up to D as 3.
     */
    private static final Map<Integer, Integer> optionIndexById;

    static {
        Map<Integer, Integer> aMap = new HashMap<>(4);
        aMap.put(R.id.radioButtonA, 0);
        aMap.put(R.id.radioButtonB, 1);
        aMap.put(R.id.radioButtonC, 2);
        aMap.put(R.id.radioButtonD, 3);

        optionIndexById = Collections.unmodifiableMap(aMap);
    }

    String questionId = "";

    String questionBody = "";

    String answerA = "";

    String answerB = "";

    String answerC = "";

    String answerD = "";

    String correctAnswer = "";

    /**
     * Zero-based index of the shown question, changed only by the Back and Next handlers and kept
     * within 0 to questionCount - 1.
     */
    int questionIndex = 0;

    /** Number of questions in the asset, read by loadQuestion; Next stops at the last one. */
    int questionCount = 0;

    /**
     * Holds the label of the button that was checked; it must equal rightAnswer character for
     * character to score.
     */
    String selectedAnswer = "";

    /**
     * True only between a user touch and either a scored pick or a button handler, which keeps
     * code-made check changes from scoring.
     */
    boolean awaitingAnswer = false;

    int score = 0;

    /** Indexes of the questions that have scored; one picked again after Back scores no more. */
    Set<Integer> scoredQuestions = new HashSet<>();

    private TextView questionTitle;

    private RadioGroup optionGroup;

    private RadioButton radioA;

    private RadioButton radioB;

    private RadioButton radioC;

    private RadioButton radioD;

    private TextView answerText;

    private TextView correctAnswerText;

    private Button backButton;

    private Button nextButton;

    private LinearLayout questionLayout, resultLayout;

    /**
     * The comparison is case- and space-sensitive: rightAnswer "String" matches only the option
     * labelled exactly "String". All options are then disabled, so the same question cannot be
     * answered twice in a row.
     */
    private void checkAnswer() {

        if (selectedAnswer.equals(correctAnswer)) {

            // The point is added only when the index is new to the set, so re-answering question 2
            // correctly after Back leaves score unchanged.
            if (scoredQuestions.add(questionIndex)) {
                score++;
            }

            Snackbar.make(answerText, "Good correct answer", Snackbar.LENGTH_SHORT).show();
        } else {
            Snackbar.make(answerText, "Oops wrong answer", Snackbar.LENGTH_SHORT).show();
        }

        // Reveals the "Answer: " line that loadQuestion prepared and kept hidden.
        answerText.setVisibility(View.VISIBLE);

        for (int i = 0; i < optionGroup.getChildCount(); i++) {
            optionGroup.getChildAt(i).setEnabled(false);
        }
    }

    /**
     * Load question and options into App
     */
    private void loadQuestion() {

        for (int i = 0; i < optionGroup.getChildCount(); i++) {
            optionGroup.getChildAt(i).setEnabled(true);
        }

        answerText.setVisibility(View.GONE);
        // Any uncheck caused here reaches the option listeners with awaitingAnswer false, so it is
        // not scored.
        radioA.setChecked(false);
        radioB.setChecked(false);
        radioC.setChecked(false);
        radioD.setChecked(false);

        // The asset is read into one string with line breaks dropped, which leaves valid JSON
        // parseable.
        BufferedReader reader = null;
        StringBuffer buffer = new StringBuffer();

        try {
            reader = new BufferedReader(
                    new InputStreamReader(
                            getApplicationContext()
                                    .getAssets()
                                    .open("javaquiz.json")
                    )
            );

            String currentLine = "";
            while ((currentLine = reader.readLine()) != null) {
                buffer.append(currentLine);
            }

        } catch (IOException e) {
            // If reading fails, the buffered text, possibly empty, still goes to the parser. Its
            // failure is caught below, so the previous question's texts remain.
            e.printStackTrace();
        } finally {

            try {
                assert reader != null;
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


        String jsonString = buffer.toString();

        try {
            JSONObject jsonObject = new JSONObject(jsonString);

            JSONArray questionsArray = jsonObject.getJSONArray("questions");
            // Updated on each load so Next knows the last valid index; with eight questions that
            // is 7.
            questionCount = questionsArray.length();

            for (int i = 0; i < questionsArray.length(); i++) {

                // Reads the entry at questionIndex on each pass, not at i, so only that question
                // ends up in the fields and views.
                JSONObject question = questionsArray.getJSONObject(questionIndex);

                // Get data
                questionId = question.getString("id");
                questionBody = question.getString("question");
                answerA = question.getString("optionA");
                answerB = question.getString("optionB");
                answerC = question.getString("optionC");
                answerD = question.getString("optionD");
                correctAnswer = question.getString("rightAnswer");

                // Update UI
                questionTitle.setText(questionId + ". " + questionBody);
                radioA.setText(answerA);
                radioB.setText(answerB);
                radioC.setText(answerC);
                radioD.setText(answerD);
                answerText.setText("Answer: " + correctAnswer);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        ActivityTransitions.slideBack(this);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.buttonBack:

                // awaitingAnswer is lowered before clearCheck in both cases so the resulting
                // unchecks are not scored as picks.
                awaitingAnswer = false;
                optionGroup.clearCheck();
                // Index 0 is the floor, but the reload still runs, resetting the first question so
                // it can be answered again.
                if (questionIndex > 0) {
                    questionIndex--;
                }
                loadQuestion();

                break;
            case R.id.buttonNext:

                awaitingAnswer = false;
                optionGroup.clearCheck();
                // Past the last index Next only clears the selection; the question shown stays the
                // same.
                if (questionIndex < questionCount - 1) {
                    questionIndex++;

                    loadQuestion();
                }

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);

        android.support.v7.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Link views
        questionTitle = (TextView) findViewById(R.id.textViewQuestion);
        optionGroup = (RadioGroup) findViewById(R.id.radioGroup);
        radioA = (RadioButton) findViewById(R.id.radioButtonA);
        radioB = (RadioButton) findViewById(R.id.radioButtonB);
        radioC = (RadioButton) findViewById(R.id.radioButtonC);
        radioD = (RadioButton) findViewById(R.id.radioButtonD);
        answerText = (TextView) findViewById(R.id.textViewAnswer);
        correctAnswerText = (TextView) findViewById(R.id.textViewCorrectAnswer);
        backButton = (Button) findViewById(R.id.buttonBack);
        nextButton = (Button) findViewById(R.id.buttonNext);
        questionLayout = (LinearLayout) findViewById(R.id.linearLayoutQuestion);
        resultLayout = (LinearLayout) findViewById(R.id.linearLayoutResult);

        // Set Listener
        backButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        // Initialize
        answerText.setVisibility(View.GONE);
        // Fires on every group check change, clearCheck included. When questionIndex is 99, the
        // question panel is hidden and score is shown with a percent sign; otherwise the question
        // panel is shown.
        optionGroup.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int i) {

                        if (questionIndex == 99) {

                            correctAnswerText.setText(score + "%");
                            resultLayout.setVisibility(View.VISIBLE);
                            questionLayout.setVisibility(View.GONE);
                        } else {
                            resultLayout.setVisibility(View.GONE);
                            questionLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
        );

        // Each option listener acts only while awaitingAnswer is true, records the button's label
        // and scores it. It then lowers the flag so further callbacks from the same touch are
        // ignored.
        radioA.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                        if (awaitingAnswer) {
                            selectedAnswer = compoundButton.getText().toString();

                            checkAnswer();
                            awaitingAnswer = false;
                        }
                    }
                });

        radioB.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                        if (awaitingAnswer) {
                            selectedAnswer = compoundButton.getText().toString();

                            checkAnswer();
                            awaitingAnswer = false;
                        }
                    }
                });

        radioC.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                        if (awaitingAnswer) {
                            selectedAnswer = compoundButton.getText().toString();

                            checkAnswer();
                            awaitingAnswer = false;
                        }
                    }
                });

        radioD.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                        if (awaitingAnswer) {
                            selectedAnswer = compoundButton.getText().toString();

                            checkAnswer();
                            awaitingAnswer = false;
                        }
                    }
                });

        // Called after every view and listener is set up; awaitingAnswer starts false, so the
        // first load scores nothing.
        loadQuestion();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item is reported as handled; the up arrow reuses onBackPressed to finish with the
        // slide transition.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return true;
    }

    /**
     * Invoked by the framework at the start of a touch or on a key event, before views see it, so
     * a radio listener runs with the flag already raised.
     */
    @Override
    public void onUserInteraction() {
        awaitingAnswer = true;
    }
}
