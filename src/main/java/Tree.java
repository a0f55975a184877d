/**
 * Binary tree node: the text constructor makes a leaf, and the other joins two subtrees under one
 * id.
 */
final class Tree {
	  public short id;
	  public String text;
	  public Tree left;
	  public Tree right;

	  public Tree(String text, short id) {
		  this.text = text;
		  this.id = id;
	  }
	  
	  public Tree(Tree left, Tree right, short id) {
		  this.left = left;
		  this.right = right;
		  this.id = id;
	  }
}
