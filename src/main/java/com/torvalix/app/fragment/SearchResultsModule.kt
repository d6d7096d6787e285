/*
 * Holds one search-results module as Apollo fragment data: paging counters, tracking labels, query
 * text and two nested lists. InitialContent and Item each pair a __typename with a nested fragment
 * object, and each class has a hand-written toString that prints its fields in order.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data as u

/**
 * Every top-level field is nullable, and the class implements Apollo's Fragment.Data through the
 * alias u.
 */
data class SearchResultsModule (
	val anchorId: String?,
	val count: Double?,
	val id: String?,
	val nextPage: String?,
	val pageCount: Double?,
	val pageNumber: Double?,
	val previousPage: String?,
	val gtmModuleTopic: String?,
	val gtmModuleStyle: String?,
	val gtmModuleName: String?,
	val gtmModuleHeadline: String?,
	val query: String?,
	val typeId: String?,
	val title: String?,
	val description: String?,
	val initialContent: List<InitialContent>?,
	val items: List<Item>?
) : u {
	override fun toString(): String {
		val sb = StringBuilder()
		// Each property is appended in declaration order, so a null field prints as "null" and a
		// Double such as pageNumber 2 prints as "2.0".
		sb.append("SearchResultsModule(anchorId=").append(anchorId).append(", count=").append(count).append(", id=").append(id).append(", nextPage=").append(nextPage).append(", pageCount=").append(pageCount).append(", pageNumber=").append(pageNumber).append(", previousPage=").append(previousPage).append(", gtmModuleTopic=").append(gtmModuleTopic).append(", gtmModuleStyle=").append(gtmModuleStyle).append(", gtmModuleName=").append(gtmModuleName).append(", gtmModuleHeadline=").append(gtmModuleHeadline).append(", query=").append(query).append(", typeId=").append(typeId).append(", title=").append(title).append(", description=").append(description).append(", initialContent=").append(initialContent).append(", items=").append(items).append(')')
		return sb.toString()
	}

	/**
	 * Because pageListModuleFragment is nullable, callers must null-check it before use.
	 */
	data class InitialContent (
		val __typename: String,
		val pageListModuleFragment: PageListModuleFragment?
	) {
		override fun toString(): String {
			val sb = StringBuilder()
			sb.append("InitialContent(__typename=").append(__typename).append(", pageListModuleFragment=").append(pageListModuleFragment).append(')')
			return sb.toString()
		}
	}
	/**
	 * Unlike in InitialContent, the nested pagePromoFragment here is non-null.
	 */
	data class Item (
		val __typename: String,
		val pagePromoFragment: PagePromoFragment
	) {
		override fun toString(): String {
			val sb = StringBuilder()
			sb.append("Item(__typename=").append(__typename).append(", pagePromoFragment=").append(pagePromoFragment).append(')')
			return sb.toString()
		}
	}
}
