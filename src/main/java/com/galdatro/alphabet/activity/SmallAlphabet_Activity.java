package com.galdatro.alphabet.activity;

/** The small letter screen: the capital letter screen, with the letters a to z. */
public class SmallAlphabet_Activity extends CapitalAlphabet_Activity {
	@Override
	protected char firstLetter() {
		return 'a';
	}
}
