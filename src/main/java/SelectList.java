/*
 * LCDUI List that remembers its construction type and treats the first command added to it as its
 * default command.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.List;

public final class SelectList extends List {
	public Command defaultCommand = null;
	public int listType = 0;
	
	public SelectList(String title, int type){
		super(title, type);
	
		this.listType = type;
	}

	public final void addCommand(Command cmd){
		super.addCommand(cmd);
		if(defaultCommand == null){
			defaultCommand = cmd;
		}
	}

}
