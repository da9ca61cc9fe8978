/*
 * Orders ExpertBean items by their letters string, with "@" first and "#" last.
 */
package com.soltebex.prototype.module.chat.pinyin;

import com.soltebex.prototype.api.model.ExpertBean;

import java.util.Comparator;

public class PinyinComparator implements Comparator<ExpertBean> {
	public static PinyinComparator instance = null;
	
	public static PinyinComparator getInstance() {
		if (instance == null) {
			instance = new PinyinComparator();
		}
		return instance;
	}
	
	/**
	 * Equality is checked first, so two "@" entries give 0. For example, "@" vs "A" gives -1, "#"
	 * vs "Z" gives 1, and "B" vs "C" falls through to compareTo.
	 */
	@Override
	public int compare(ExpertBean o1, ExpertBean o2) {
		if (o1.getLetters().equals(o2.getLetters())) {
			return 0;
		} else if (o1.getLetters().equals("@")
				|| o2.getLetters().equals("#")) {
			return -1;
		} else if (o1.getLetters().equals("#")
				|| o2.getLetters().equals("@")) {
			return 1;
		} else {
			return o1.getLetters().compareTo(o2.getLetters());
		}
	}
}
