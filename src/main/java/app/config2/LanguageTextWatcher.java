/*
 * Keeps ConfigEditDialog.selectedLanguage in step with the language spinner. Each text change
 * compares the new text with every languageOptions label; text matching none leaves the previous
 * selection, and languageOptions must be filled before this watcher is added.
 */
package app.config2;

import android.text.Editable;
import android.text.TextWatcher;

import pair.LabeledPair;

public class LanguageTextWatcher implements TextWatcher {
    public final ConfigEditDialog owner;

    public LanguageTextWatcher(ConfigEditDialog owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        for(LabeledPair langPair:owner.languageOptions){
            if(langPair.label.equals(s.toString())){
                owner.selectedLanguage=langPair ;
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
