/*
 * LCDUI Command carrying a short id; the two-argument constructor makes an OK command of priority
 * 1.
 */
import javax.microedition.lcdui.Command;

public final class IdCommand extends Command {
	
	short id = -1;
	
	public IdCommand(String label, short id){
		this(label, id, Command.OK, 1);
	}
	
	public IdCommand(String label, short id, int type, int priority){
		super(label, type, priority);
		this.id = id;
	}

}
