/**
 * Mutable tree node with parent, first-child and sibling links plus key, value, payload and index
 * fields, with no behaviour of its own.
 */
public final class Node {
	short id = -1;
	
	short parentId = -1;
	Node parent = null;
	Node firstChild = null;
	Node prev = null;
	Node next = null;
	
	String key = null;
	String value = null;
	byte kind = -1;
	byte flags = -1;
	Object payload = null;
	Object[] items = null;
	int count = 0;
	
	boolean visible = true;
	short level = -1;
	short index = -1;
	short startIndex = -1;
	short endIndex = -1;
}
