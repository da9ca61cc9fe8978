/*
 * Orders ExpertBean objects by their letters string. "@" sorts before every other value and "#"
 * after every other value, and all other values use plain string order. A single lazily built
 * instance can be shared.
 */
package com.soltebex.prototype.module.chat.pinyin;

import com.soltebex.prototype.api.model.ExpertBean;

import java.util.Comparator;

public class ExpertLetterComparator implements Comparator {

    public static ExpertLetterComparator instance;

    public static ExpertLetterComparator getInstance() {
        if (instance == null) {
            instance = new ExpertLetterComparator();
        }
        return instance;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareLetters((ExpertBean) o1, (ExpertBean) o2);
    }

    public int compareLetters(ExpertBean model1, ExpertBean model2) {
        // Equal letters return 0 first, so two "@" or two "#" entries tie. For example, "@" vs "B"
        // gives -1, "B" vs "#" gives -1, and "B" vs "@" gives 1.
        if (model1.getLetters().equals(model2.getLetters())) {
            return 0;
        } else if (model1.getLetters().equals("@") || model2.getLetters().equals("#")) {
            return -1;
        } else if (model1.getLetters().equals("#") || model2.getLetters().equals("@")) {
            return 1;
        } else {
            return model1.getLetters().compareTo(model2.getLetters());
        }
    }
}
