/*
 * Gives Gson the Vivienda type for reading one housing record from a response.
 */
package app.accounts;

import com.google.gson.reflect.TypeToken;

import vivienda.model.Vivienda;

public class AccountTypeToken extends TypeToken<Vivienda> {

    public AccountTypeToken(AccountManager manager) {
    }
}
