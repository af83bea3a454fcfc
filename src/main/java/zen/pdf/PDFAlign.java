/*
 * Three alignment constants, each holding a fixed integer code returned by value().
 */
package zen.pdf;

public enum PDFAlign {
	LEFT(0),
	CENTER(1),
	RIGHT(2);
	
	private final int value;
	
	PDFAlign(final int value) {
		this.value = value;
	}
	
	public int value() {
		return this.value;
	}

}
