package com.pelveto.lib.loadhelper;

/**
 * Asks for one page of a list; the answer goes back to the LoadDataHelper that pages it.
 */
public interface IListDataRequestEngine {
    /**
     * @param page the page wanted, from 1
     */
    void requestData(int page, int pageSize);
}
