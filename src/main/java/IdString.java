/**
 * Singly linked list node pairing a short id with text.
 */
public final class IdString {
	public short id;
	public String text;
	public IdString next = null;
	
	public IdString(short id, String text){
		this.id = id;
		this.text = text;
	}
}
