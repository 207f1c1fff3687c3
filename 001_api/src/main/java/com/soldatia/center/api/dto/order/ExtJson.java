package com.soldatia.center.api.dto.order;

import java.util.List;

/**
 * The type Ext json.
 */
public class ExtJson {

    /**
     * The list is stored exactly as passed, never copied. This is the only constructor, so every
     * instance needs a list argument (possibly null).
     */
    private List<FormDto> form;

    /**
     * Instantiates a new Ext json.
     *
     * @param form the form
     */
    public ExtJson(List<FormDto> form) {
        this.form = form;
    }

    @Override
    public String toString() {
        // This delegates to the list's toString and so to each FormDto's; a null list prints as
        // "null".
        return "ExtJson{" +
                "form=" + form +
                '}';
    }

    /**
     * Gets form.
     *
     * @return the form
     */
    public List<FormDto> getForm() {
        return form;
    }

    /**
     * Sets form.
     *
     * @param form the form
     */
    public void setForm(List<FormDto> form) {
        this.form = form;
    }
}
