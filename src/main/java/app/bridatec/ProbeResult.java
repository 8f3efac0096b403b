/*
 * Holds the text lines of one probe with value semantics: two results are equal when their lists
 * are equal. lines must be non-null, because equals and hashCode call it directly.
 */
package app.bridatec;

import java.util.List;

/** result of a single probe — its human-readable lines */
public final class ProbeResult {

	public final List<String> lines;

	public ProbeResult( List<String> lines ) {
		this.lines = lines;
	}

	@Override
	public boolean equals(Object other) {
		if( this == other ) return true;
		if( !(other instanceof ProbeResult) ) return false;
		ProbeResult that = (ProbeResult) other;
		return lines.equals( that.lines );
	}

	@Override
	public int hashCode() { return lines.hashCode(); }

	@Override
	public String toString() { return "ProbeResult(lines=" + lines + ")"; }
}
