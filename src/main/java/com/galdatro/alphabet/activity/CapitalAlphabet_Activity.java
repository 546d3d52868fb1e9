package com.galdatro.alphabet.activity;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.galdatro.alphabet.R;

/** Shows one letter at a time, A to Z, stepped by Next and Previous, which wrap around. */
public class CapitalAlphabet_Activity extends Activity {
	TextView tvLetter;
	Button btnPrevious, btnNext;
	int index = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alphabet_activity);

		tvLetter = findViewById(R.id.tvLetter);
		btnPrevious = findViewById(R.id.btnPrevious);
		btnNext = findViewById(R.id.btnNext);
		tvLetter.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/ARLRDBD.TTF"));

		btnNext.setOnClickListener(v -> showLetter(index + 1));
		btnPrevious.setOnClickListener(v -> showLetter(index + 25));
		showLetter(0);
	}

	/** The first letter of the alphabet this screen shows. */
	protected char firstLetter() {
		return 'A';
	}

	private void showLetter(int position) {
		index = position % 26;
		tvLetter.setText(String.valueOf((char) (firstLetter() + index)));
	}
}
