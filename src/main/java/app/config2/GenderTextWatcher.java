/*
 * Keeps ConfigEditDialog.selectedGender in step with the spinner text. Each change compares the
 * new text with every genderOptions label; text matching none leaves the previous selection, and
 * genderOptions must be set before this watcher is added.
 */
package app.config2;

import android.text.Editable;
import android.text.TextWatcher;

import pair.Pair;

public class GenderTextWatcher implements TextWatcher {
    public final ConfigEditDialog owner;

    public GenderTextWatcher(ConfigEditDialog owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        for(Pair sexoPair:owner.genderOptions){
            if(sexoPair.label.equals(s.toString())){
                owner.selectedGender=sexoPair ;
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
