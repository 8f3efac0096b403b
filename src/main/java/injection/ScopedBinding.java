package injection;

import re.ValueProvider;

/** A singleton binding. */
public interface ScopedBinding extends ValueProvider {}
