/*
 * Describes the XML layout the board parser reads: root and row tag names, which child fields to
 * keep per row, and which root attributes to read, each a plain field with getter and setter.
 */
package wifis.screen.web;

public class TableDefined {
	private String[] attributeTable;
	/**
	 * Names of the child elements copied out of each row.
	 */
	private String[] colName;
	private String tableTag;
	private String rowsTag;

	public TableDefined() {

	}

	public String[] getAttributeTable() {
		return attributeTable;
	}

	public void setAttributeTable(String[] attributeTable) {
		this.attributeTable = attributeTable;
	}

	public String[] getColName() {
		return colName;
	}

	public void setColName(String[] colName) {
		this.colName = colName;
	}

	public String getTableTag() {
		return tableTag;
	}

	public void setTableTag(String tableTag) {
		this.tableTag = tableTag;
	}

	public String getRowsTag() {
		return rowsTag;
	}

	public void setRowsTag(String rowsTag) {
		this.rowsTag = rowsTag;
	}

}
