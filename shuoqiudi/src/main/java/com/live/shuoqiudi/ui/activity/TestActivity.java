/*
 * Compares a text view's content before and after each change, colours a second view green, red or
 * black from the result and stores "-1", "1" or "0" in val. The button writes val back into the
 * first view, so each click feeds the last comparison result back in as new text. The comparison
 * is lexicographic String.compareTo, not numeric.
 */
package com.live.shuoqiudi.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.live.shuoqiudi.R;
import com.live.shuoqiudi.utils.keyboard.adpater.TextWatcherAdapter;

public class TestActivity extends AppCompatActivity
{

    /** 改变的增加或者减少的值：1：表示增加 -1：表示减少，0 表示不变 */
    private String val = "1";


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        TextView tvData = findViewById(R.id.tv_data);
        TextView tvShowData = findViewById(R.id.tv_show_data);
        Button btnChange = findViewById(R.id.btn_change);

        btnChange.setOnClickListener(v -> tvData.setText(val));

        // A one-element array lets the anonymous watcher overwrite the captured old text from
        // inside its callbacks.
        final String[] oldData = {""};
        tvData.addTextChangedListener(new TextWatcherAdapter()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
                super.beforeTextChanged(charSequence, i, i1, i2);
                // Reads the view before the change is applied, so afterTextChanged can compare the
                // previous text with the new one.
                oldData[0] = tvData.getText().toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
                super.onTextChanged(charSequence, i, i1, i2);
            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                super.afterTextChanged(editable);
                String newData = tvData.getText().toString();
                tvShowData.setText("oldData：" + oldData[0] + "----newData" + newData);

                // Strings compare character by character, e.g. "1" against "0" is positive and
                // turns green. "0" against "-1" is also positive because '0' sorts after '-', so
                // that change turns green as well.
                if (oldData[0].compareTo(newData) > 0)
                {
                    //新数据减小
                    tvShowData.setTextColor(Color.GREEN);
                    //-1:减小
                    val = "-1";
                }
                else if (oldData[0].compareTo(newData) < 0)
                {
                    //新数据增大
                    tvShowData.setTextColor(Color.RED);
                    //1:增加
                    val = "1";
                }
                else
                {
                    tvShowData.setTextColor(Color.BLACK);
                    //数值不变
                    val = "0";
                }
            }
        });

    }
}
