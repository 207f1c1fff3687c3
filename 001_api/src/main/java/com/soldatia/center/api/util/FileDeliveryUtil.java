package com.soldatia.center.api.util;

import com.soldatia.center.api.dto.order.DeliveryRecordDto;
import com.soldatia.center.api.enums.DeliveryRecordTypeEnum;
import com.soldatia.center.api.exception.OrderFileDeliveryException;
import com.soldatia.center.api.params.OrderFileDeliveryParam;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

/**
 * Reads a delivery file (xls or xlsx): the first sheet, a header row, then one order a row with
 * the ERP id in the first column and, for a confirm file, the tracking number in the second.
 */
public class FileDeliveryUtil {

    private FileDeliveryUtil() {
    }

    /**
     * Rows with no value in the columns read are skipped; every other row is returned as written,
     * with its row number as the sheet shows it (the first data row is 2). A stream that is no
     * workbook throws OrderFileDeliveryException.
     */
    public static List<OrderFileDeliveryParam> getExcelContent(DeliveryRecordDto recordDto, InputStream input) {
        boolean withPostId = DeliveryRecordTypeEnum.CONFIRM.getCode().equals(recordDto.getRecordType());
        DataFormatter formatter = new DataFormatter();
        List<OrderFileDeliveryParam> list = new ArrayList<>();
        try (Workbook workbook = WorkbookFactory.create(input)) {
            Sheet sheet = workbook.getSheetAt(0);
            for (Row row : sheet) {
                if (row.getRowNum() == 0) {
                    continue;
                }
                String erpId = StringUtils.trimToNull(formatter.formatCellValue(row.getCell(0)));
                String postId = withPostId ? StringUtils.trimToNull(formatter.formatCellValue(row.getCell(1))) : null;
                if (erpId == null && postId == null) {
                    continue;
                }
                OrderFileDeliveryParam param = new OrderFileDeliveryParam();
                param.setErpId(erpId);
                param.setPostId(postId);
                param.setRowNumber(row.getRowNum() + 1);
                list.add(param);
            }
        } catch (Exception e) {
            throw new OrderFileDeliveryException("读取发货文件失败", e);
        }
        return list;
    }
}
