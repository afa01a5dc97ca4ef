package app.residents.presenter;

import models.ContratoModel;

/** What the residents screen asks of its presenter. */
public interface ListContract {
    void loadList();

    /**
     * position is the index of the row this item belongs to.
     */
    void updateItem(ContratoModel item, int position);
}
