package app.accounts;

import m5.TypeToken;

import vivienda.model.Vivienda;

/**
 * Captures the Vivienda type so Gson can map the response data.
 */
public class AccountTypeToken extends TypeToken<Vivienda> {

    public AccountTypeToken(AccountManager manager) {
    }
}
