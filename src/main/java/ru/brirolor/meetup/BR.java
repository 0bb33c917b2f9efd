package ru.brirolor.meetup;

/** Binding variable ids, with the numbers the binding classes use. */
public class BR {
  public static final int _all = 0;

  public static final int parent = 1;

  public static final int item = 2;

  public static final int sectionAdapter = 3;

  public static final int vm = 4;

  public static final int dayBinding = 5;

  public static final int listener = 6;

  public static final int binding = 7;

  public static final int sectionBinding = 8;

  public static final int reportBinding = 9;
}
