package app.serial

import api.Episode

// One callable shared by many small lambdas; [kind] selects which body runs.
@Suppress("UNCHECKED_CAST")
class ValueConverter(val kind: Int) : (Any?) -> Any? {

  override fun invoke(value: Any?): Any? = when (kind) {
    23 -> {
      value as Long
      Unit
    }
    else -> (value as Episode).title
  }
}
