/*
 * Packs many unrelated one-argument lambdas into one function class, where the `caseIndex` fixed
 * at construction picks the branch that `invoke` runs. Each branch casts the untyped argument to
 * the type it expects and returns either a value or `Unit`. A wrong argument type fails with
 * `ClassCastException` at that cast. Case 0 chains to case 1 by passing a new instance as a
 * callback. Case 3 reads unpublished rows from the `errors` table into a list of `pk0.a` records.
 * Several cases are single-character tests on `Char` inputs, and case 28 formats a text position
 * for messages.
 */
package net.sydalor.android.lambdas3

import com.torvalix.app.ui.bindable.nativo.NativoAdInjectable
import com.torvalix.app.ui.bindable.nativo.SponsoredContentActivity
import com.welredor.android.internal.errorreporting.db.model.HostApp

/**
 * The instance is stateless apart from `caseIndex`, so equal indices give identical behaviour.
 */
class DispatchFunction1(private val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val layoutNode = obj as net.sydalor.android.nu0.z0
                net.sydalor.android.nu0.z0.k(layoutNode)
                // The callback handed on here is the case-1 branch of this same class.
                net.sydalor.android.w40.u.B(layoutNode, "", DispatchFunction1(1))
                return Unit
            }

            1 -> {
                val layoutNode2 = obj as net.sydalor.android.nu0.z0
                net.sydalor.android.nu0.z0.l(layoutNode2)
                net.sydalor.android.w40.u.B(layoutNode2, "", net.sydalor.android.n3.f3(24))
                return Unit
            }

            2 -> {
                val list3 = obj as List<*>
                // Element 0 must be an `Int` and element 1 a `Float`, or the casts throw; the
                // whole list is also passed on with a branch-specific constant.
                return net.sydalor.android.o2.b(
                    list3[0] as Int,
                    list3[1] as Float,
                    net.sydalor.android.dk0.g0(list3, 3)
                )
            }

            3 -> {
                val statement = (obj as net.sydalor.android.wd.a).W0(
                    "\n        SELECT * FROM errors\n        WHERE isPublished = 0\n        "
                )
                // The `finally` closes the statement even when a cast, a `!!` or a parse throws
                // partway through the rows.
                try {
                    // Each index is resolved once by column name before the loop, then reused for
                    // every row.
                    val idIndex = net.sydalor.android.y0.a.N(statement, "id")
                    val platformIndex = net.sydalor.android.y0.a.N(statement, "platform")
                    val sdkVersionIndex = net.sydalor.android.y0.a.N(statement, "sdkVersion")
                    val qlRuntimeVersionIndex = net.sydalor.android.y0.a.N(statement, "qlRuntimeVersion")
                    val javascriptVersionIndex = net.sydalor.android.y0.a.N(statement, "welredorJavascriptVersion")
                    val timeStampIndex = net.sydalor.android.y0.a.N(statement, "timeStamp")
                    val userIdIndex = net.sydalor.android.y0.a.N(statement, "userId")
                    val errorMessageIndex = net.sydalor.android.y0.a.N(statement, "errorMessage")
                    val stackTraceIndex = net.sydalor.android.y0.a.N(statement, "stackTrace")
                    val additionDetailsIndex = net.sydalor.android.y0.a.N(statement, "additionDetails")
                    val hostAppIndex = net.sydalor.android.y0.a.N(statement, "hostApp")
                    val deviceIndex = net.sydalor.android.y0.a.N(statement, "device")
                    val isPublishedIndex = net.sydalor.android.y0.a.N(statement, "isPublished")
                    val errors = ArrayList<net.sydalor.android.pk0.a>()
                    // `Q0()` drives the row loop; an empty result yields an empty list, not null.
                    while (statement.Q0()) {
                        val id: Long = statement.getLong(idIndex)
                        val platformName =
                            if (statement.isNull(platformIndex)) null else statement.x0(platformIndex)
                        // `platform` is treated as required: a null column makes `!!` throw, and
                        // the `finally` still closes the statement.
                        val platform = net.sydalor.android.vj0.c.a(platformName!!)
                        val sdkVersion =
                            if (statement.isNull(sdkVersionIndex)) null else statement.x0(sdkVersionIndex)
                        val qlRuntimeVersion =
                            if (statement.isNull(qlRuntimeVersionIndex)) null else statement.x0(qlRuntimeVersionIndex)
                        val javascriptVersion =
                            if (statement.isNull(javascriptVersionIndex)) null else statement.x0(javascriptVersionIndex)
                        // The nullable raw long is converted before it is stored, so a null column
                        // is passed on as null rather than 0.
                        val timeStamp = net.sydalor.android.y0.a.L(
                            if (statement.isNull(
                                    timeStampIndex
                                )
                            ) null else statement.getLong(timeStampIndex)
                        )
                        val userId =
                            if (statement.isNull(userIdIndex)) null else statement.x0(userIdIndex)
                        val errorMessage =
                            if (statement.isNull(errorMessageIndex)) null else statement.x0(errorMessageIndex)
                        val stackTrace =
                            if (statement.isNull(stackTraceIndex)) null else statement.x0(stackTraceIndex)
                        val additionDetails =
                            if (statement.isNull(additionDetailsIndex)) null else statement.x0(additionDetailsIndex)
                        val hostAppJson =
                            if (statement.isNull(hostAppIndex)) null else statement.x0(hostAppIndex)
                        // `hostApp` is also required: its text is parsed and cast to `HostApp`,
                        // and a null column throws.
                        val hostApp = net.sydalor.android.pk0.b.a.a(hostAppJson!!) as HostApp
                        val device =
                            if (statement.isNull(deviceIndex)) null else statement.x0(deviceIndex)
                        errors.add(
                            net.sydalor.android.pk0.a(
                                id,
                                platform,
                                sdkVersion,
                                qlRuntimeVersion,
                                javascriptVersion,
                                timeStamp,
                                userId,
                                errorMessage,
                                stackTrace,
                                additionDetails,
                                hostApp,
                                device,
                                statement.getLong(isPublishedIndex).toInt() != 0
                            )
                        )
                    }
                    return errors
                } finally {
                    statement.close()
                }
            }

            4, 5, 6, 7 -> {
                // The cast is the only work done, so an argument of another type throws instead of
                // returning `Unit`.
                obj as net.sydalor.android.s5.w0
                return Unit
            }

            8, 9 -> {
                // Cases 8 and 9 behave the same, passing the fixed argument 8.
                net.sydalor.android.q5.x.j(obj as net.sydalor.android.q5.z, 8)
                return Unit
            }

            10 -> {
                val list2 = obj as List<*>
                // This follows the same list layout as case 2, with a different constant and
                // target.
                return net.sydalor.android.p3.p(
                    list2[0] as Int,
                    list2[1] as Float,
                    net.sydalor.android.dk0.g0(list2, 4)
                )
            }

            11 -> {
                val list = obj as List<*>
                return net.sydalor.android.p3.q(
                    list[0] as Int,
                    list[1] as Float,
                    net.sydalor.android.dk0.g0(list, 5)
                )
            }

            12 -> {
                // The iterator is lazy, so it does not consume the sequence until it is advanced.
                return (obj as Sequence<*>).iterator()
            }

            13 -> {
                // The result is a Boolean null test on the argument.
                return obj == null
            }

            14 -> {
                val semanticsNode2 = obj as net.sydalor.android.i5.c2
                val parentSemanticsNode = semanticsNode2 as net.sydalor.android.q3.k0
                // The flag is cleared before `l.m` runs, and the branch returns `false` whatever
                // that call does.
                parentSemanticsNode.q = false
                net.sydalor.android.i5.l.m(parentSemanticsNode)
                return false
            }

            15 -> {
                return NativoAdInjectable.ignoreEvent(obj as net.sydalor.android.tj.e)
            }

            16 -> {
                return SponsoredContentActivity.handleAdEvent(obj as net.sydalor.android.tj.e)
            }

            17 -> {
                return (obj as CharSequence).toString()
            }

            18 -> {
                // The argument must be an `xu.a`, and the result is `true` only for the `xu.c`
                // subtype.
                return (obj as net.sydalor.android.xu.a) is net.sydalor.android.xu.c
            }

            19 -> {
                val closeableScope = obj as net.sydalor.android.i5.f0
                val androidComposeUiTestEnvironment = closeableScope.b.c_3
                // The count saved here is restored in the `finally`, so it comes back even if
                // `closeableScope.a()` throws.
                val savedCount = androidComposeUiTestEnvironment.F()
                androidComposeUiTestEnvironment.A().m()
                try {
                    val loadingPanel =
                        (androidComposeUiTestEnvironment.b as net.sydalor.android.logging.LogTree).c_3 as net.sydalor.android.lv.h
                    loadingPanel
                        .A()
                        .f(-3.4028235E38f, 0.0f, 3.4028235E38f, 3.4028235E38f, 1)
                    closeableScope.a()
                } finally {
                    com.lansano.otpublishers.headless.Internal.Helper.a.A(androidComposeUiTestEnvironment, savedCount)
                }
                return Unit
            }

            20 -> {
                val f2 = obj as Float
                val c = net.sydalor.android.z1.c.j
                return net.sydalor.android.r3.r(net.sydalor.android.z1.b(f2, c, null, 12))
            }

            21 -> {
                return obj as net.sydalor.android.re.k
            }

            22, 23 -> {
                // Cases 22 and 23 share this '-' test.
                return (obj as Char) == '-'
            }

            24 -> {
                val char = obj as Char
                // Only 'T' and 't' match; other letters give `false`.
                return (char == 'T' || char == 't') as Boolean
            }

            25, 26 -> {
                // Cases 25 and 26 share this ':' test.
                return (obj as Char) == ':'
            }

            27 -> {
                val char2 = obj as Char
                // This is ASCII digits only: '5' gives `true`, while non-ASCII digits give
                // `false`.
                return char2 in '0'..'9'
            }

            28 -> {
                val positionedText = obj as net.sydalor.android.ru0.i
                // For example, `a` = 3 and `b` returning "abc" produce `position 3: 'abc'`.
                return StringBuilder("position ").apply {
                    append(positionedText.a)
                    append(": '")
                    append(positionedText.b.invoke() as String)
                    append('\'')
                }.toString()
            }

            else -> {
                // This runs for any `caseIndex` outside 0 to 28, including negative ones.
                net.sydalor.android.q5.x.f(obj as net.sydalor.android.q5.z, net.sydalor.android.j4.m.c)
                return Unit
            }
        }
    }
}
