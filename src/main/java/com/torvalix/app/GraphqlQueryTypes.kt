package com.torvalix.app

import com.torvalix.app.core.common.model.graphql.GraphqlQueryType
import net.sydalor.android.results.ResultChecks

/** The query type a push message names (its value or its constant name); unknown names give UNKNOWN. */
fun String.toGraphqlQueryType(): GraphqlQueryType = ResultChecks.toGraphqlQueryType(this)
