package bridatec;

/** Notification preview mode. */
public enum DescriptorLazyInit {
  Hidden,
  Fetch,
  Payload;

  DescriptorLazyInit() {}
}
