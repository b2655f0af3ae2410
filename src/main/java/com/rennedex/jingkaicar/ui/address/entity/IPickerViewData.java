/*
 * Single-method contract that entity classes implement so a picker can show them as text.
 */
package com.rennedex.jingkaicar.ui.address.entity;

public interface IPickerViewData {
    /**
     * 从实体类中获取需要在选择器中显示的内容
     */
    String getPickerViewText();
}
