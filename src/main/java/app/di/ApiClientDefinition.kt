package app.di

import app.api.ApiConverterFactory
import app.api.NorlaliaApi
import app.settings.AppSettings
import java.lang.reflect.Modifier
import java.lang.reflect.Proxy
import java.util.ArrayDeque
import java.util.Collections
import java.util.Objects
import kotlin.jvm.internal.Reflection
import net.garvalor.norlalia.common.model.api.timeline.NorlaliaTimelineItem
import net.garvalor.norlalia.common.model.api.timeline.TimelineItemDeserializer

/**
 * Assembles the NorlaliaApi implementation from the base URL in AppSettings and returns a dynamic
 * proxy over that interface.
 */
object ApiClientDefinition : Function2<yr.d_2, vr.a_2, NorlaliaApi> {
    override fun invoke(
        scope: yr.d_2,
        params: vr.a_2
    ): NorlaliaApi {
        val okHttpClient = scope.a(null, Reflection.getOrCreateKotlinClass(kp.v_2::class.java), null) as kp.v_2
        val appSettings = scope.a(null, Reflection.getOrCreateKotlinClass(AppSettings::class.java), null) as AppSettings
        val platform = bs.b0_2.c
        val arrayList = mutableListOf<Any>()
        val arrayList2 = mutableListOf<bs.c_2.a_2>()
        val url = appSettings.baseUrl()
        // A null base URL fails here with NullPointerException and the message "baseUrl == null".
        Objects.requireNonNull(url, "baseUrl == null")
        val urlBuilder = kp.r_2.a_2()
        urlBuilder.d(null, url)
        val baseUrl = urlBuilder.a()
        val pathSegments = baseUrl.f
        // The last path segment must be empty, meaning the URL ends in "/". For example, ".../v2/"
        // passes and ".../v2" throws.
        if ("" != pathSegments[pathSegments.size - 1]) {
            throw IllegalArgumentException("baseUrl must end in /: $baseUrl")
        }
        arrayList.add(ApiConverterFactory())
        // Fails with NullPointerException ("scheduler == null") when oh.a_2.b is null.
        arrayList2.add(
            cs.h_2(
                oh.a_2.b
                    ?: throw NullPointerException("scheduler == null")
            )
        )
        // Gson with snake_case field names and the timeline item deserializer registered
        val gsonBuilder = mg.k_2()
        gsonBuilder.c = mg.c_2.LOWER_CASE_WITH_UNDERSCORES
        val deserializer = TimelineItemDeserializer()
        val isSerializer = (deserializer as Any) is mg.v_2
        // The deserializer is keyed by NorlaliaTimelineItem only when it is an mg.l_2. The factory
        // added below is added in every case.
        if ((deserializer as Any) is mg.l_2) {
            gsonBuilder.d.put(NorlaliaTimelineItem::class.java, deserializer as mg.l_2)
        }
        val factories = gsonBuilder.e
        val typeToken = sg.a_2<NorlaliaTimelineItem>(NorlaliaTimelineItem::class.java)
        val matchRawType = typeToken.b === typeToken.a
        factories.add(pg.m_2.b_2(deserializer, typeToken, matchRawType))
        if ((deserializer as Any) is mg.y_2) {
            val adapterTypeToken = sg.a_2<NorlaliaTimelineItem>(NorlaliaTimelineItem::class.java)
            val typeAdapter = deserializer as mg.y_2
            val typeAdapters = pg.o_2.a
            factories.add(pg.p_2(adapterTypeToken, typeAdapter))
        }
        val gson = gsonBuilder.a()
        arrayList.add(ds.a_2(gson))
        val executor = platform.a()
        val list = arrayList2
        // This is a copy, so the defaults can go after the factory added above and that factory
        // stays first.
        val arrayList3 = ArrayList<bs.c_2.a_2>(list)
        val defaultCallAdapterFactory = bs.i_2(executor)
        // Holds 1 or 0 and serves both as a flag and as a count of extra entries. With the two
        // converters added above, capacity is 2 + 1 + 1 = 4, or 3 when the flag is off.
        val java8Types = if (platform.a) 1 else 0
        val list2 = if (java8Types != 0) {
            listOf<bs.c_2.a_2>(bs.e_2.a, defaultCallAdapterFactory)
        } else {
            Collections.singletonList<bs.c_2.a_2>(defaultCallAdapterFactory)
        }
        arrayList3.addAll(list2)
        val arrayList4 = ArrayList<Any>(arrayList.size + 1 + java8Types)
        // The order is fixed: bs.a_2 first, then the converters added above, then bs.u_2.a when
        // the flag is set.
        arrayList4.add(bs.a_2())
        arrayList4.addAll(arrayList)
        val list3 = if (java8Types != 0) {
            listOf<Any>(bs.u_2.a)
        } else {
            Collections.emptyList<Any>()
        }
        arrayList4.addAll(list3)
        // Both lists are wrapped read-only, so nothing can be added through them afterwards.
        val retrofit = bs.g0_2(
            okHttpClient,
            baseUrl,
            Collections.unmodifiableList(arrayList4),
            Collections.unmodifiableList(arrayList3),
            executor
        )
        // Proxy.newProxyInstance accepts only interfaces, so a class fails here with a clear
        // message.
        val service = NorlaliaApi::class.java
        if (service.isInterface.not()) {
            throw IllegalArgumentException("API declarations must be interfaces.".toString())
        }
        // Walks the service and every inherited interface breadth-first. Any interface with type
        // parameters is rejected, and the message names both it and NorlaliaApi.
        val arrayDeque = ArrayDeque<Class<*>>(1)
        arrayDeque.add(service)
        while (arrayDeque.isEmpty().not()) {
            val remove = arrayDeque.removeFirst()
            if (remove.typeParameters.isNotEmpty()) {
                val sb = StringBuilder()
                sb.append("Type parameters are unsupported on ")
                sb.append(remove.name)
                if (remove != service) {
                    sb.append(" which is an interface of ")
                    sb.append(service.name)
                }
                throw IllegalArgumentException(sb.toString().toString())
            }
            Collections.addAll(arrayDeque, *remove.interfaces)
        }
        // When retrofit.g is set, every non-static declared method goes to retrofit.b up front.
        // Default methods are skipped only while currentPlatform.a is true.
        if (retrofit.g) {
            val currentPlatform = bs.b0_2.c
            for (method in service.declaredMethods) {
                if (!currentPlatform.a || !method.isDefault) {
                    if (!Modifier.isStatic(method.modifiers)) {
                        retrofit.b(method)
                    }
                }
            }
        }
        // Every call on the returned object goes to the bs.f0_2 handler built from retrofit.
        return Proxy.newProxyInstance(
            service.classLoader,
            arrayOf<Class<*>>(service),
            bs.f0_2(retrofit)
        ) as NorlaliaApi
    }
}
