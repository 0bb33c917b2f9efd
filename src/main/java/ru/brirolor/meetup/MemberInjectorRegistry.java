package ru.brirolor.meetup;

import java.util.HashMap;
import java.util.Map;

import toothpick.MemberInjector;
import toothpick.registries.memberinjector.AbstractMemberInjectorRegistry;

public final class MemberInjectorRegistry extends AbstractMemberInjectorRegistry {
  /**
   * Keyed by class name, each mapped to an Integer index value.
   */
  private final Map<String, Integer> classNameToIndex = new HashMap<>();

  /**
   * No class of the app injects fields, so only the children registries can know an injector.
   */
  @Override
  public <T> MemberInjector<T> getMemberInjector(Class<T> clazz) {
    return getMemberInjectorInChildrenRegistries(clazz);
  }
}
