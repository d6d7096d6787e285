/*
 * Exposes an Interaction through InteractionContext and resolves its locale-keyed parameters once,
 * at construction. The init block asks for the given locale, or for the interaction's default when
 * the given one is blank. resolveLocaleParameters then falls back from a missing locale to the
 * default, then to the first locale present, then to an empty map. The getters read the
 * interaction directly, and connections are found by id in the supplied list.
 */
package com.elrifen.impl

import android.app.Activity
import android.view.View
import com.elrifen.Connection
import com.elrifen.InteractionContext
import com.elrifen.impl.configuration.Logger

class InteractionContextImpl(
    private val interaction: Interaction,
    private val connections: List<Connection>,
    private val activity: Activity?,
    locale: String
) : InteractionContext {
    private val logger = Logger.getInstance("BC_INTERACTIONCONTEXT")
    private val resolvedParameters = HashMap<String, List<String>>()
    private val defaultLocale: String? = interaction.defaultLocale

  /**
   * Runs after defaultLocale is initialized above; a blank locale with no default leaves
   * resolvedParameters empty.
   */
  init {
      val parameters = interaction.parameters
      if (locale.isNotBlank()) {
          this.resolvedParameters.putAll(resolveLocaleParameters(parameters, locale))
      } else if (defaultLocale != null) {
          this.resolvedParameters.putAll(resolveLocaleParameters(parameters, defaultLocale))
      }
  }

  private fun resolveLocaleParameters(allParameters: Map<String, Map<String, List<String>>>,
    locale: String): Map<String, List<String>> {
      val set = allParameters.keys
      val map = allParameters[locale]
      return when {
          map != null -> {
              logger.info("Locale used: $locale for plugin '${interaction.pluginClass}'")
              map
          }
          // The inequality ends the recursion when the default is itself missing: with "fr" and
          // "en" both absent, the lookup goes "fr", then "en", then the next branch.
          defaultLocale != null && defaultLocale != locale -> {
              logger.info("The locale '$locale' doesn't exists, using default locale '$defaultLocale' instead. Based on all locales: $set")
              resolveLocaleParameters(allParameters, defaultLocale)
          }
          // Recursing with the first key in iteration order finds that key present, which ends the
          // recursion.
          allParameters.isNotEmpty() -> {
              val s = set.first()
              logger.info("The default locale $locale is not valid, using the first valid locale '$s' instead. Based on all locales: $set")
              resolveLocaleParameters(allParameters, s)
          }
          else -> {
              logger.info("The interaction doesn't contain locales.")
              HashMap()
          }
      }
  }

  /**
   * Linear scan that returns the first connection with a matching id; an empty id or no match
   * gives null.
   */
  public override fun getConnection(id: String): Connection? {
    if (id.isEmpty()) {
      return null
    }

    // Find and return connection if present
      for (connection in connections) {
          if (connection.id == id) {
              return connection
          }
      }
    return null
  }

  public override fun getDialogueId(): String? {
    return interaction.dialogueId
  }

  public override fun getDialogueName(): String? {
    return interaction.dialogueName
  }

  public override fun getInteractionId(): String? {
    return interaction.id
  }

  public override fun getInteractionTypeId(): String? {
    return interaction.interactionTypeId
  }

  public override fun getName(): String? {
    return interaction.name
  }

  /**
   * Shallow copy: callers can't alter the resolved map, though the value lists are shared.
   */
  public override fun getParameters(): Map<String, List<String>> {
    return HashMap(resolvedParameters)
  }

  public override fun getPluginType(): String? {
    return interaction.pluginType
  }

  public override fun getPositionIdentifier(): String? {
    return interaction.positionId
  }

  public override fun getPositionName(): String? {
    return interaction.positionName
  }

  public override fun getView(): View? {
    return getView(activity, positionIdentifier)
  }
}
