/*
 * Turns an XML stream into a list of string tables. Each element named by the row tag becomes one
 * Hashtable that maps column tag names to their trimmed text, and the attributes that TableDefined
 * lists for the table tag form one extra Hashtable appended last. The SAX handler keeps the
 * current row and the current tag between callbacks, and any parse or I/O error makes
 * getWebInStream return null.
 */
package wifis.screen.web;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SaxTool {

	//XML数据名称行
	private String[] colsNames = {""};

	private String tableTag;
	private String rowTag;

	private String[] attriNames;
	/**
	 * Copies the tag and column setup from the TableDefined once, so each instance parses that one
	 * layout.
	 */
	public SaxTool(TableDefined table){
		this.colsNames = table.getColName();	
		this.tableTag = table.getTableTag();
		this.rowTag = table.getRowsTag();
		this.attriNames = table.getAttributeTable();
	}
	public List<Hashtable<String, String>> getWebInStream(InputStream inStream) {
		List<Hashtable<String, String>> list = null;
		if (inStream == null)	{
			return list;
		}
		SAXParserFactory factory = SAXParserFactory.newInstance();
		//不解析外部实体
		try	{
			// External entities are switched off; a factory that rejects these features is still
			// used.
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (Exception e){
		}
		try	{
			SAXParser parser = factory.newSAXParser();
			DataDefaultHandler handler = new DataDefaultHandler();
			parser.parse(inStream, handler);
			// The stream is closed only after a successful parse.
			inStream.close();
			list = handler.getTableData();
		} catch (Exception e){
		}
		return list;
	}
	private final class DataDefaultHandler extends DefaultHandler
	{
		private List<Hashtable<String, String>> dataList;
		private Hashtable<String, String> rows;
		private Hashtable<String, String> attrTable;
		
		private String tagName = null;
		public List<Hashtable<String, String>> getTableData(){
			// The attribute table, when the table tag was seen, is appended after all rows.
			if (dataList != null && attrTable != null){
				dataList.add(attrTable);
			}
			return dataList;
		}
		@Override
		public void characters(char[] ch, int start, int length)throws SAXException {
			if (tagName != null){
				// Blank text, such as indentation between tags, is skipped.
				String data = new String(ch, start, length).trim();
				if (data == null || data.equals("")){
					return;
				}
				if (colsNames == null || colsNames.length == 0){
					return;
				}
				for (int i = 0; i < colsNames.length; i++) {
					// Text is kept only for tags listed as columns, and is stored into the row
					// being built.
					if (colsNames[i].equals(tagName)) {
						rows.put(colsNames[i], data);
					}
				}
			}
		}
		@Override
		public void endElement(String uri, String localName, String qName)throws SAXException{
			if (rowTag!=null&&rowTag.equals(qName)){
				dataList.add(rows);
			}
			// Clearing the tag stops text after a closing tag from being credited to it.
			tagName = null;
		}
		@Override
		public void startDocument() throws SAXException{
			dataList = new ArrayList<Hashtable<String, String>>();
		}
		@Override
		public void startElement(String uri, String localName, String qName,Attributes attr){
			// A fresh table starts for each row element.
			if (rowTag!=null&&rowTag.equals(qName)){
				rows = new Hashtable<String, String>();
			}
			if ((tableTag!=null&&tableTag.equals(qName))&&attr != null && attriNames!=null){//xml:<item storetype="MyDataBase">
				attrTable = new Hashtable<String, String>();
				for (int i = 0; i < attriNames.length; i++) {
					// Each listed attribute name is looked up on the table element.
					attrTable.put(attriNames[i], attr.getValue(attriNames[i]));
				}
			}
			tagName = qName;
		}
	}
}
