package ru.brirolor.meetup;

import java.util.HashMap;
import java.util.Map;

import toothpick.registries.memberinjector.AbstractMemberInjectorRegistry;

public final class MemberInjectorRegistry extends AbstractMemberInjectorRegistry {
  /**
   * Keyed by class name, each mapped to an Integer index value.
   */
  private final Map<String, Integer> classNameToIndex = new HashMap<>();
}
