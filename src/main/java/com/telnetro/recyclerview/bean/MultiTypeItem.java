/*
 * Marker type for the items a DataSource hands out; it declares no members.
 */
package com.telnetro.recyclerview.bean;

public interface MultiTypeItem {
}
