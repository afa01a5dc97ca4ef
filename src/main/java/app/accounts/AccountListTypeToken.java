/*
 * Gives Gson the generic type ArrayList<Account> so it can read the stored account list.
 */
package app.accounts;

import db.Account;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

public class AccountListTypeToken extends TypeToken<ArrayList<Account>> {

    public AccountListTypeToken(AccountManager manager) {
    }
}
