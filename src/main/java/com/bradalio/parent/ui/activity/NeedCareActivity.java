/*
 * Edits one free-text care note for a student, either the value stored under 'diet' or the one
 * under 'illness' in the 'baby_id' preferences. The label in the "Id" extra picks which note, and
 * it also becomes the title. The text is loaded from preferences and counted live against a
 * 200-character limit. On save it goes to StudentEditPresenter together with the stored student
 * id, the avatar and the other note. The new value is written back to preferences only when the
 * presenter calls showSaved, which also finishes the screen and broadcasts "action.refresh".
 */
package com.bradalio.parent.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.SharedPreferencesCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bradalio.parent.R;
import com.bradalio.parent.presenter2.StudentEditPresenter;
import com.bradalio.parent.ui.BaseActivity;
import com.bradalio.parent.ui.view.ErrorView;

public class NeedCareActivity extends BaseActivity<ErrorView, StudentEditPresenter> implements TextWatcher,ErrorView {

    @Bind(R.id.baby_et)
    EditText mBabyEt;
    @Bind(R.id.tv_sum)
    TextView mTvSum;
    private int textLength;
    private String careType;
    /**
     * diet and illness hold the values that showSaved will persist; saveContent fills both from
     * preferences and then overwrites the one being edited.
     */
    private String diet = "";
    private String illness = "";

    @Override
    public StudentEditPresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public ErrorView createView() {
        return getNeedCareView();
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.setContentView(R.layout.activity_need_care);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // start always supplies this label. A label that matches neither one in loadCareContent
        // leaves the editor empty and the counter at whatever the layout shows.
        careType = getIntent().getStringExtra("Id");
        loadCareContent();

    }

    private void loadCareContent() {
        final SharedPreferences preferences = getSharedPreferences("baby_id", MODE_PRIVATE);
        if (careType.equals("饮食禁忌")) {
            String content = preferences.getString("diet", "");
            mBabyEt.setText(content);
            mTvSum.setText(content.length() + "/200");
            mBabyEt.setSelection(content.length());

        } else if (careType.equals("过往病史")) {
            String content = preferences.getString("illness", "");
            mBabyEt.setText(content);
            mTvSum.setText(content.length() + "/200");
            mBabyEt.setSelection(content.length());
        }

        // The watcher is added after the prefill, so loading a stored note of 200 or more
        // characters does not trigger the over-limit toast.
        mBabyEt.addTextChangedListener(this);
    }


    public static void start(Context context, String careType) {
        Intent intent = new Intent(context, NeedCareActivity.class);
        intent.putExtra("Id", careType);
        context.startActivity(intent);
    }

    @Override
    public String getTitleText() {
        return careType;
    }

    public StudentEditPresenter buildPresenter() {
        return new StudentEditPresenter();
    }
    public ErrorView getNeedCareView(){
        return this;
    }

    @Override
    protected boolean showBackButton() {
        return true;
    }

    @Override
    protected int getLeftButtonImageRes() {
        return R.mipmap.icon_back;
    }

    @Override
    protected String getRightButtonText() {
        return "保存";
    }

    @Override
    protected boolean showRightButton() {
        return true;
    }

    @Override
    public void onRightBtnClick(View view) {
        final SharedPreferences preferences = getSharedPreferences("baby_id", MODE_PRIVATE);
        String diet = preferences.getString("diet", "");
        String illness = preferences.getString("illness", "");
        // The trimmed text is what gets compared and sent. Whitespace-only input therefore counts
        // as empty, and ' milk ' equals a stored 'milk', which gives the unchanged-content toast.
        if (mBabyEt.getText().toString().trim().length() == 0) {
            showToast("请输入内容");
        } else if (mBabyEt.getText().toString().trim().length() != 0){
            if (careType.equals("饮食禁忌")) {
                if (mBabyEt.getText().toString().trim().equals(diet)) {
                    showToast("请修改后再提交");

                } else {
                    saveContent();

                }

            } else {
                // Any label other than the diet label is compared against the stored illness
                // value.
                if (mBabyEt.getText().toString().trim().equals(illness)) {
                    showToast("请修改后再提交");

                } else {
                    saveContent();
                }
            }

        }
    }

    private void sendRefreshBroadcast(){
        Intent intent=new Intent();
        intent.setAction("action.refresh");
        sendBroadcast(intent);
    }
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        textLength = charSequence.length();
        mTvSum.setText(textLength + "/200");
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // This only warns and never shortens the text; the toast already appears at exactly 200
        // characters.
        if (editable.length() >= 200) {
            showToast("字数已超出限制");
        }

    }

    private void saveContent() {
        final SharedPreferences preferences = getSharedPreferences("baby_id", MODE_PRIVATE);
        // When these keys are absent from preferences, id defaults to 0 and avator to an empty
        // string.
        int id = preferences.getInt("id", 0);
        String avator = preferences.getString("avator", "");
        diet = preferences.getString("diet", "");
        illness = preferences.getString("illness", "");
        if (careType.equals("饮食禁忌")) {
            // The edited note replaces only its own field, and the other note is sent as currently
            // stored. With diet 'milk' and illness 'asthma' stored, editing diet to 'nuts' sends
            // avator, 'nuts' and 'asthma', and sets the diet field to 'nuts' for showSaved.
            presenter.saveStudent(id, presenter.buildSaveParams(avator, mBabyEt.getText().toString().trim(), illness));
            diet = mBabyEt.getText().toString().trim();

        } else if (careType.equals("过往病史")) {
            presenter.saveStudent(id, presenter.buildSaveParams(avator, diet, mBabyEt.getText().toString().trim()));
            illness = mBabyEt.getText().toString().trim();
        }


    }


    @Override
    public void showSaved() {

        final SharedPreferences preferences = getSharedPreferences("baby_id", MODE_PRIVATE);
        final SharedPreferences.Editor editor = preferences.edit();
        // Both keys are rewritten, the unedited one with the value saveContent just read, so the
        // stored pair matches what was sent to the presenter.
        editor.putString("diet", diet);
        editor.putString("illness", illness);
        SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);
        finish();
        // finish only schedules the close, so the broadcast is still sent and receivers of
        // "action.refresh" can reload the note.
        sendRefreshBroadcast();


    }
}
