/*
 * Holds one row of an order delivery file: the erp id, the post id and the row number it came
 * from.
 */
package com.soldatia.center.api.params;

public class OrderFileDeliveryParam {
    private String erpId;
    private String postId;
    private Integer rowNumber;


    public String getErpId() {
        return erpId;
    }

    public void setErpId(String erpId) {
        this.erpId = erpId;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public Integer getRowNumber() {
        return rowNumber;
    }

    public void setRowNumber(Integer rowNumber) {
        this.rowNumber = rowNumber;
    }

    @Override
    public String toString() {
        // The label printed is OrderFileConfirmDeliveryParam, not the class name, so logs must be
        // searched for that text; rowNumber is printed unquoted.
        return "OrderFileConfirmDeliveryParam{" +
                "erpId='" + erpId + '\'' +
                ", postId='" + postId + '\'' +
                ", rowNumber=" + rowNumber +
                '}';
    }
}
