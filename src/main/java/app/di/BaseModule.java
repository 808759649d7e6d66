package app.di;

import app.timeline.BaseContract;

/**
 * Only groups interfaces; declares no members of its own.
 */
public abstract class BaseModule implements c7.a_2, c7.e_2, g7.a_2, BaseContract {
}
