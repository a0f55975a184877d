/*
 * Builds a page from a finished request, queues it again or stops it. build turns the response
 * into paragraph Strings and image place-holders, swaps the list into the page and starts one
 * worker for each image's ImageTask. stop takes every queued request of the same page out of the
 * queue and closes the one in flight. Both retry and stop go through the shared HttpRequest.queue
 * and HttpRequest.current.
 */
import java.util.Vector;

/**
 * Page task: builds a page from its loaded request, retries it, or stops its loading.
 */
final class PageTask {
	DownloadTask t = null;
	// tags that break a paragraph
	private static final String BLOCK = "|p|br|div|h1|h2|h3|h4|h5|h6|li|ul|ol|tr|table|pre|hr|blockquote|dt|dd|form|";
	/**
	 * The array holds name and replacement pairs.
	 */
	private static final String[] ENT = {"amp", "&", "lt", "<", "gt", ">", "quot", "\"", "apos", "'", "nbsp", " "};

	PageTask(DownloadTask t){
		this.t = t;
	}

	/**
	 * The request is queued again and the queue runs on the calling thread.
	 */
	final void retry() {
		t.retries++;
		new HttpRequest(t);
		HttpRequest.runQueue();
	}

	final void build() {
		Browser b = WebClient.browser;
		b.status = WebClient.loadingMessages[3];
		Page p = t.owner;
		Vector v = new Vector();
		Vector imgs = new Vector();
		p.title = null;
		// A failed fetch or any status other than 200 gives three error lines that include the
		// code.
		if (t.state != 2 || t.errorCode != 200) {
			v.addElement(WebClient.errorStrings[0]);
			v.addElement(WebClient.errorStrings[2] + t.errorCode);
			v.addElement(WebClient.errorStrings[3]);
		} else {
			String h;
			try {
				h = new String(t.bytes, "UTF-8");
			} catch (Exception e) {
				h = new String(t.bytes);
			}
			// Matching uses the lower-case copy, and its indexes are then used to cut the original
			// text.
			String lc = h.toLowerCase();
			StringBuffer sb = new StringBuffer();
			int i = 0, n = h.length();
			while (i < n) {
				int lt = h.indexOf('<', i);
				if (lt < 0) {
					lt = n;
				}
				appendText(h, i, lt, sb);
				if (lt == n) {
					break;
				}
				if (lc.startsWith("<!--", lt)) {
					i = lc.indexOf("-->", lt);
					i = i < 0 ? n : i + 3;
					continue;
				}
				int gt = h.indexOf('>', lt);
				// A tag without a closing '>' ends the parse.
				i = gt < 0 ? n : gt + 1;
				String tag = lc.substring(lt + 1, i - 1);
				int e = 0;
				// The name stops at white space or at a '/' after its first character, so "</p>"
				// gives "/p" and "br/" gives "br".
				while (e < tag.length() && tag.charAt(e) > ' ' && tag.charAt(e) != '>'
						&& (tag.charAt(e) != '/' || e == 0)) {
					e++;
				}
				String name = tag.substring(0, e);
				if (name.equals("script") || name.equals("style") || name.equals("title")) {
					// skip to the closing tag; the title's text is kept apart
					int c = lc.indexOf("</" + name, i);
					c = c < 0 ? n : c;
					if (name.equals("title")) {
						StringBuffer tb = new StringBuffer();
						appendText(h, i, c, tb);
						p.title = tb.toString().trim();
					}
					i = c;
				} else if (name.equals("img")) {
					int q = tag.indexOf("src=");
					// Matches preceded by a non-space, such as "data-src=", are skipped.
					while (q > 0 && tag.charAt(q - 1) > ' ') {
						q = tag.indexOf("src=", q + 1);
					}
					if (q > 0 && q + 4 < tag.length()) {
						q += 4;
						char d = tag.charAt(q);
						// A quoted value ends at the same quote and an unquoted one at a space; -1
						// means the value runs to the end of the tag.
						int end = d == '"' || d == '\'' ? tag.indexOf(d, ++q) : tag.indexOf(' ', q);
						// the attribute's own case, from the original text
						String src = h.substring(lt + 1 + q, lt + 1 + (end < 0 ? tag.length() : end));
						endParagraph(v, sb);
						DownloadTask it = new DownloadTask();
						it.url = absoluteUrl(t.url, src.trim());
						it.type = 2;
						it.owner = p;
						it.data = new ImageTask(it);
						v.addElement(it);
						imgs.addElement(it.data);
					}
				} else if (BLOCK.indexOf("|" + (name.startsWith("/") ? name.substring(1) : name) + "|") >= 0) {
					endParagraph(v, sb);
				}
			}
			endParagraph(v, sb);
		}
		// The list is replaced only after parsing, so paint sees either the old items or the
		// complete new ones.
		p.items = v;
		b.status = null;
		// Image tasks start only after their place-holders are in p.items, where ImageTask.decode
		// finds them with indexOf.
		for (int j = 0; j < imgs.size(); j++) {
			new WorkerThread(0, imgs.elementAt(j)).start();
		}
		new WorkerThread(0, b).start();
		b.repaint();
	}

	/**
	 * The loop runs backwards so that removals do not shift the entries still to visit. Removed
	 * requests are marked failed and get the same worker call that runQueue makes after a fetch.
	 */
	final void stop() {
		Page p = t.owner;
		synchronized (HttpRequest.queue) {
			for (int i = HttpRequest.queue.size() - 1; i >= 0; i--) {
				HttpRequest r = (HttpRequest) HttpRequest.queue.elementAt(i);
				if (r.t.owner == p) {
					HttpRequest.queue.removeElementAt(i);
					r.t.state = 3;
					new WorkerThread(1, r.t.data).start();
				}
			}
			if (HttpRequest.current != null && HttpRequest.current.t.owner == p) {
				HttpRequest.current.close();
			}
		}
	}

	// appends h[from, to) to sb with entities decoded and white space collapsed
	private static void appendText(String h, int from, int to, StringBuffer sb) {
		for (int i = from; i < to; i++) {
			char c = h.charAt(i);
			int semi = h.indexOf(';', i);
			if (c == '&' && semi > i && semi < to && semi - i < 10) {
				String e = h.substring(i + 1, semi);
				String r = null;
				for (int j = 0; j < ENT.length; j += 2) {
					if (ENT[j].equals(e)) {
						r = ENT[j + 1];
					}
				}
				try {
					if (e.startsWith("#x") || e.startsWith("#X")) {
						r = String.valueOf((char) Integer.parseInt(e.substring(2), 16));
					} else if (e.startsWith("#")) {
						r = String.valueOf((char) Integer.parseInt(e.substring(1)));
					}
				} catch (NumberFormatException x) {
				}
				if (r != null) {
					sb.append(r);
					i = semi;
					continue;
				}
			}
			if (c <= ' ') {
				if (sb.length() > 0 && sb.charAt(sb.length() - 1) != ' ') {
					sb.append(' ');
				}
			} else {
				sb.append(c);
			}
		}
	}

	// ends the paragraph in sb as an item of v
	private static void endParagraph(Vector v, StringBuffer sb) {
		// Blank paragraphs are dropped, and the buffer is emptied either way.
		String para = sb.toString().trim();
		if (para.length() > 0) {
			v.addElement(para);
		}
		sb.setLength(0);
	}

	// u made absolute from the page URL base
	static String absoluteUrl(String base, String u) {
		if (u.indexOf("://") > 0) {
			return u;
		}
		int h = base.indexOf("//") + 2;
		if (u.startsWith("//")) {
			return base.substring(0, h - 2) + u;
		}
		int q = base.indexOf('?', h);
		if (q > 0) {
			base = base.substring(0, q);
		}
		int p = base.indexOf('/', h);
		if (p < 0) {
			base = base + "/";
			p = base.length() - 1;
		}
		return u.startsWith("/") ? base.substring(0, p) + u : base.substring(0, base.lastIndexOf('/') + 1) + u;
	}
}
