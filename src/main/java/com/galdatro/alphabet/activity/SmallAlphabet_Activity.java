package com.galdatro.alphabet.activity;

/** The capital letter screen, with the letters a to z. */
public class SmallAlphabet_Activity extends CapitalAlphabet_Activity {
	@Override
	protected char firstLetter() {
		return 'a';
	}
}
