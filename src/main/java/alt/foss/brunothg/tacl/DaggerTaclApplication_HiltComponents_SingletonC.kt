package alt.foss.brunothg.tacl

import alt.foss.brunothg.tacl.bl.permission.AppPermissions
import alt.foss.brunothg.tacl.data.local.db.AppDatabase
import alt.foss.brunothg.tacl.data.local.db.filter.CallFilterDao_Impl
import alt.foss.brunothg.tacl.data.local.db.log.FilterLogDao_Impl
import alt.foss.brunothg.tacl.data.local.ds.AppDatastoreKt
import alt.foss.brunothg.tacl.data.local.ds.`AppSettingsRepositoryImpl$special$$inlined$map$1`
import alt.foss.brunothg.tacl.di.TaclServiceEntryPoint
import alt.foss.brunothg.tacl.misc.`ID$$ExternalSyntheticOutline0`
import alt.foss.brunothg.tacl.ui.components.permission.HiltPermissionsViewModel
import alt.foss.brunothg.tacl.ui.misc.DelayKt
import alt.foss.brunothg.tacl.ui.screens.main.HiltLibrariesViewModel
import alt.foss.brunothg.tacl.ui.screens.main.HiltLogViewModel
import alt.foss.brunothg.tacl.ui.screens.main.HiltTaclViewModel
import alt.foss.brunothg.tacl.ui.screens.main.settings.HiltCallRegionSettingsViewModel
import alt.foss.brunothg.tacl.ui.screens.main.settings.HiltLogMaxSizeSettingsViewModel
import alt.foss.brunothg.tacl.ui.screens.setup.HiltSetupViewModel

import android.app.ActivityManager

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.collection.internal.Lock
import androidx.compose.foundation.layout.`Arrangement$$ExternalSyntheticLambda0`
import androidx.compose.ui.platform.WeakCache
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.`DataStoreImpl$writeActor$3`
import androidx.datastore.core.FileStorage
import androidx.datastore.core.`FileStorage$$ExternalSyntheticLambda1`
import androidx.datastore.preferences.PreferenceDataStoreSingletonDelegate
import androidx.datastore.preferences.`PreferenceDataStoreSingletonDelegate$$ExternalSyntheticLambda0`
import androidx.datastore.preferences.core.PreferenceDataStore
import androidx.emoji2.text.MetadataRepo
import androidx.lifecycle.ViewModelStore
import androidx.navigation.internal.NavContext
import androidx.paging.CachedPageEventFlow
import androidx.room.DatabaseConfiguration
import androidx.room.DelegatingOpenHelper
import androidx.room.RoomConnectionManager
import androidx.room.RoomDatabase
import androidx.room.`RoomDatabase$createConnectionManager$2`
import androidx.room.RoomOpenDelegate
import androidx.room.TransactionExecutor
import androidx.room.support.AutoClosingRoomOpenHelper
import androidx.room.support.PrePackagedCopyOpenHelper
import androidx.sqlite.SQLite
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.tracing.Trace

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import dagger.internal.LazyClassKeyMap
import dagger.internal.Provider

import java.util.Collections
import java.util.concurrent.Executor

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.ClassReference
import kotlin.math.`MathKt$$ExternalSyntheticBUOutline0`
import kotlin.text.MatcherMatchResult
import kotlin.time.`Duration$Companion`
import kotlin.time.`InstantKt$$ExternalSyntheticLambda0`

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow

internal class DaggerTaclApplication_HiltComponents_SingletonC {

    class ActivityCImpl(
        val singletonCImpl: SingletonCImpl,
        val activityRetainedCImpl: ActivityRetainedCImpl
    ) : TaclActivity_GeneratedInjector,
        DefaultViewModelFactories.ActivityEntryPoint,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        GeneratedComponent {

        /**
         * Keys are class names held as strings, so renaming or moving one of these view models
         * requires updating its entry here. The map is rebuilt on every read.
         */
        val viewModelKeys: LazyClassKeyMap<Boolean>
            get() {
                val map: MutableMap<String, Boolean> = LinkedHashMap(10)
                val b = true
                map["alt.foss.brunothg.tacl.ui.screens.main.settings.HiltCallRegionSettingsViewModel"] = b
                map["alt.foss.brunothg.tacl.ui.screens.main.HiltLibrariesViewModel"] = b
                map["alt.foss.brunothg.tacl.ui.screens.main.settings.HiltLogMaxSizeSettingsViewModel"] = b
                map["alt.foss.brunothg.tacl.ui.screens.main.HiltLogViewModel"] = b
                map["alt.foss.brunothg.tacl.ui.components.permission.HiltPermissionsViewModel"] = b
                map["alt.foss.brunothg.tacl.ui.screens.setup.HiltSetupViewModel"] = b
                map["alt.foss.brunothg.tacl.ui.screens.main.HiltTaclViewModel"] = b
                // The map always holds seven entries here, so the unmodifiable branch is the one
                // taken.
                val map1: Map<String, Boolean> =
                    if (map.isEmpty()) Collections.emptyMap() else Collections.unmodifiableMap(map)
                return LazyClassKeyMap(map1)
            }
    }

    /**
     * This component creates its retained lifecycle once and reuses it for as long as the
     * component lives.
     */
    class ActivityRetainedCImpl(
        val singletonCImpl: SingletonCImpl
    ) : ActivityComponentManager.ActivityComponentBuilderEntryPoint, ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
        val activityRetainedCImpl: ActivityRetainedCImpl = this

        val provideActivityRetainedLifecycleProvider: Provider<Any> =
            DoubleCheck.provider(SwitchingProvider())

        class SwitchingProvider : Provider<Any> {
            override fun get(): Any {
                return RetainedLifecycleImpl()
            }
        }
    }

    class ServiceCImpl : GeneratedComponent

    class SingletonCImpl(
        val applicationContextModule: NavContext
    ) : TaclApplication_GeneratedInjector,
        TaclServiceEntryPoint,
        ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        GeneratedComponent {

        val singletonCImpl: SingletonCImpl = this

        /**
         * DoubleCheck caches the first value it gets, so each of these three providers yields one
         * shared instance for the life of this component.
         */
        val provideDatabaseProvider: Provider<Any> =
            DoubleCheck.provider(SwitchingProvider(this, 0))

        val provideSettingsProvider: Provider<Any> =
            DoubleCheck.provider(SwitchingProvider(this, 1))

        val provideAppPermissionDefinitionsProvider: Provider<Any> =
            DoubleCheck.provider(SwitchingProvider(this, 2))

        /**
         * This builds a new repository on every call; only the DataStore behind it is shared. The
         * three flows all map the same store.data, so they observe the same settings file.
         */
        fun appSettingsRepositoryImpl(): MetadataRepo {
            val store = provideSettingsProvider.get() as DataStore<*>
            val repo = MetadataRepo(0)
            repo.mMetadataList = store
            val data: Flow<*> = store.data
            repo.mEmojiCharArray = `AppSettingsRepositoryImpl$special$$inlined$map$1`(data, 0.toByte())
            val data1: Flow<*> = store.data
            repo.mRootNode = `AppSettingsRepositoryImpl$special$$inlined$map$1`(data1, 2.toByte())
            val data2: Flow<*> = store.data
            repo.mTypeface = `AppSettingsRepositoryImpl$special$$inlined$map$1`(data2, 3.toByte())
            return repo
        }

        fun callFilterRepositoryImpl(): MatcherMatchResult {
            // Both reads return the same cached AppDatabase, since the provider is wrapped in
            // DoubleCheck.
            val provideDatabaseProvider = this.provideDatabaseProvider
            val database = provideDatabaseProvider.get() as AppDatabase
            val database1 = provideDatabaseProvider.get() as AppDatabase
            val impl: CallFilterDao_Impl = database1.callFilterDao()
            SQLite.checkNotNullFromProvides(impl)
            return MatcherMatchResult(database, impl)
        }

        fun filterLogRepositoryImpl(): WeakCache {
            // Both reads return the same cached AppDatabase, since the provider is wrapped in
            // DoubleCheck.
            val provideDatabaseProvider = this.provideDatabaseProvider
            val database = provideDatabaseProvider.get() as AppDatabase
            val database1 = provideDatabaseProvider.get() as AppDatabase
            val impl: FilterLogDao_Impl = database1.filterLogDao()
            SQLite.checkNotNullFromProvides(impl)
            return WeakCache(database, impl)
        }

        /**
         * The id selects what get builds and is kept as a Byte. It must stay 0, 1 or 2, matching
         * the providers above; any other id throws AssertionError.
         */
        class SwitchingProvider(
            val singletonCImpl: SingletonCImpl,

            id: Int
        ) : Provider<Any> {
            val id: Byte = id.toByte()

            /**
             * Case 0 returns null, instead of a database, whenever a configuration check below
             * fails.
             */
            override fun get(): Any? {
                return when (id.toInt()) {
                    0 -> {
                        // Builds the Room database "app.db"
                        val context = singletonCImpl.applicationContextModule.context
                        if ("app.db".isBlank()) {
                            `MathKt$$ExternalSyntheticBUOutline0`.`m$2`("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
                            return null
                        }
                        val list = ArrayList<Any>()
                        val list1 = ArrayList<Any>()
                        val store = ViewModelStore(3.toByte())
                        val set: MutableSet<Int> = LinkedHashSet()
                        val set1 = LinkedHashSet<Int>()
                        val list2 = ArrayList<Any>()
                        val orCreateKotlinClass = AppDatabase::class
                        val sIOThreadExecutor = ArchTaskExecutor.sIOThreadExecutor
                        if (!set1.isEmpty()) {
                            for (intValue in set1) {
                                if (set.contains(intValue)) {
                                    `MathKt$$ExternalSyntheticBUOutline0`.m(`ID$$ExternalSyntheticOutline0`.m("Inconsistency detected. A Migration was supplied to addMigration() that has a start or end version equal to a start version supplied to fallbackToDestructiveMigrationFrom(). Start version is: ",
                                        intValue))
                                    return null
                                }
                            }
                        }
                        val companion = `Duration$Companion`(16.toByte())
                        // Write-ahead logging is used unless the device reports low RAM or no
                        // ActivityManager is available. In those cases the journal falls back to
                        // TRUNCATE.
                        val manager = context.getSystemService("activity") as? ActivityManager
                        val mode = if (manager != null && !manager.isLowRamDevice)
                            RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING else RoomDatabase.JournalMode.TRUNCATE
                        val configuration = DatabaseConfiguration(context, "app.db", companion, store,
                            list, false, mode, sIOThreadExecutor, sIOThreadExecutor, null, false, true, set, null, null,
                            null, list1, list2, true, null, null)
                        val javaClass = orCreateKotlinClass.java
                        // This turns AppDatabase into the name of its Room implementation class.
                        // With the package alt.foss.brunothg.tacl.data.local.db, the canonical
                        // name minus the package and its dot is "AppDatabase", so the class loaded
                        // is alt.foss.brunothg.tacl.data.local.db.AppDatabase_Impl. A nested
                        // Outer.Inner would become Outer_Inner_Impl, because dots after the
                        // package turn into underscores.
                        val name = javaClass.getPackage()?.name ?: ""
                        val canonicalName = javaClass.canonicalName!!
                        val s = (if (name.length != 0) canonicalName.substring(name.length + 1) else canonicalName)
                            .replace('.', '_')
                        val s1 = s + "_Impl"
                        // Every reflection failure is rethrown as a RuntimeException carrying the
                        // cause, so a missing or inaccessible implementation fails at first
                        // injection of the database.
                        val o: Any = try {
                            val c2 = Class.forName(if (name.length == 0) s1 else "$name.$s1", true,
                                javaClass.classLoader)
                            c2.getDeclaredConstructor().newInstance()
                        } catch (e: ClassNotFoundException) {
                            throw RuntimeException("Cannot find implementation for " + javaClass.canonicalName + ". " + s1
                                + " does not exist. Is Room annotation processor correctly configured?", e)
                        } catch (e: IllegalAccessException) {
                            throw RuntimeException("Cannot access the constructor " + javaClass.canonicalName, e)
                        } catch (e: InstantiationException) {
                            throw RuntimeException("Failed to create an instance of " + javaClass.canonicalName, e)
                        }
                        val database = o as RoomDatabase
                        database.useTempTrackingTable = true
                        val delegate: RoomOpenDelegate? = try {
                            database.createOpenDelegate()
                        } catch (e: NotImplementedError) {
                            null
                        }
                        if (delegate == null) {
                            val lambda = `InstantKt$$ExternalSyntheticLambda0`(database)
                            val o1 = `RoomDatabase$createConnectionManager$2`(2, database,
                                DelayKt::class.java, "compatTransactionCoroutineExecute",
                                "compatTransactionCoroutineExecute(Landroidx/room/RoomDatabase;Lkotlin/jvm/functions/Function1;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                                1, 0.toByte())
                            RoomConnectionManager(configuration, lambda, o1)
                            throw NullPointerException()
                        }
                        val o1 = `RoomDatabase$createConnectionManager$2`(2, database,
                            DelayKt::class.java, "compatTransactionCoroutineExecute",
                            "compatTransactionCoroutineExecute(Landroidx/room/RoomDatabase;Lkotlin/jvm/functions/Function1;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                            1, 2.toByte())
                        // The connection manager is set before the invalidation tracker is
                        // created.
                        database.connectionManager = RoomConnectionManager(configuration, delegate, o1)
                        database.internalTracker = database.createInvalidationTracker()

                        // Match required auto migration specs against the configured ones
                        val map = LinkedHashMap<Any?, Any?>()
                        val requiredAutoMigrationSpecClasses = database.getRequiredAutoMigrationSpecClasses()
                        val autoMigrationSpecs = configuration.autoMigrationSpecs
                        val size = autoMigrationSpecs.size
                        val zs = BooleanArray(size)
                        for (next in requiredAutoMigrationSpecClasses) {
                            val reference = next as ClassReference
                            var i = -1
                            for (i1 in autoMigrationSpecs.size - 1 downTo 0) {
                                if (reference.isInstance(autoMigrationSpecs[i1])) {
                                    zs[i1] = true
                                    i = i1
                                    break
                                }
                            }
                            if (i < 0) {
                                `Arrangement$$ExternalSyntheticLambda0`.m("A required auto migration spec (",
                                    reference.qualifiedName, ") is missing in the database configuration.")
                                return null
                            }
                            map[reference] = autoMigrationSpecs[i]
                        }
                        // Every configured spec must have been claimed by some required class; any
                        // unclaimed one stops the build. The i >= size check covers a list that
                        // has grown since zs was sized.
                        for (i in autoMigrationSpecs.size - 1 downTo 0) {
                            if (i >= size || !zs[i]) {
                                `MathKt$$ExternalSyntheticBUOutline0`.`m$2`("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.")
                                return null
                            }
                        }
                        // The build only goes on when createAutoMigrations yields nothing. Its
                        // first element ends the build with null.
                        val iterator1 = database.createAutoMigrations(map).iterator()
                        if (iterator1.hasNext()) {
                            iterator1.next()
                            `Arrangement$$ExternalSyntheticLambda0`.m()
                            return null
                        }

                        // Match required type converters against the configured ones
                        val requiredTypeConverterClasses = database.getRequiredTypeConverterClasses()
                        val typeConverters = configuration.typeConverters
                        val zs1 = BooleanArray(typeConverters.size)
                        // This matches converters the same way as specs: each required converter
                        // class, grouped under the class that needs it, claims the last configured
                        // instance. That instance is registered in database.typeConverters under
                        // the class.
                        for ((key, value) in requiredTypeConverterClasses) {
                            for (next in value as List<*>) {
                                val reference = next as ClassReference
                                var i1 = -1
                                for (j in typeConverters.size - 1 downTo 0) {
                                    if (reference.isInstance(typeConverters[j])) {
                                        zs1[j] = true
                                        i1 = j
                                        break
                                    }
                                }
                                if (i1 < 0) {
                                    `Arrangement$$ExternalSyntheticLambda0`.m("A required type converter (",
                                        reference.qualifiedName, ") for ", (key as ClassReference).qualifiedName,
                                        " is missing in the database configuration.")
                                    return null
                                }
                                database.typeConverters.put(reference, typeConverters[i1])
                            }
                        }
                        // An unclaimed configured converter throws IllegalArgumentException,
                        // unlike the spec checks above, which return null.
                        for (i1 in typeConverters.size - 1 downTo 0) {
                            if (!zs1[i1]) {
                                throw IllegalArgumentException("Unexpected type converter " + typeConverters[i1]
                                    + ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.")
                            }
                        }
                        // Queries and transactions both take their executors from the
                        // configuration. Here both are ArchTaskExecutor.sIOThreadExecutor, and
                        // transactions are additionally funnelled through TransactionExecutor.
                        database.internalQueryExecutor = configuration.queryExecutor
                        val transactionExecutor: Executor = configuration.transactionExecutor
                        database.internalTransactionExecutor = TransactionExecutor(transactionExecutor)
                        // The SupervisorJob keeps one failed child coroutine from cancelling the
                        // rest of the database scope.
                        val coroutineScope = CoroutineScope(
                            ExecutorCoroutineDispatcherImpl(database.internalQueryExecutor) + SupervisorJob())
                        database.coroutineScope = coroutineScope
                        val coroutineContext: CoroutineContext = coroutineScope.coroutineContext
                        // Adding the transaction dispatcher replaces the query dispatcher in the
                        // scope's context, since both share the dispatcher key. The Job stays the
                        // same, so transactions are cancelled with the scope.
                        database.transactionContext =
                            coroutineContext.plus(ExecutorCoroutineDispatcherImpl(database.internalTransactionExecutor))
                        database.allowMainThreadQueries = configuration.allowMainThreadQueries

                        // This walks the chain of delegating helpers until it finds a
                        // PrePackagedCopyOpenHelper. The walk ends with null at the first helper
                        // that neither matches nor delegates.
                        var supportOpenHelper = database.connectionManager.supportOpenHelper as SupportSQLiteOpenHelper?
                        while (supportOpenHelper != null && supportOpenHelper !is PrePackagedCopyOpenHelper) {
                            supportOpenHelper =
                                if (supportOpenHelper is DelegatingOpenHelper) supportOpenHelper.delegate else null
                        }
                        val helper1 = supportOpenHelper as PrePackagedCopyOpenHelper?
                        var supportOpenHelper1 = database.connectionManager.supportOpenHelper as SupportSQLiteOpenHelper?
                        while (supportOpenHelper1 != null && supportOpenHelper1 !is AutoClosingRoomOpenHelper) {
                            supportOpenHelper1 =
                                if (supportOpenHelper1 is DelegatingOpenHelper) supportOpenHelper1.delegate else null
                        }
                        val helper2 = supportOpenHelper1 as AutoClosingRoomOpenHelper?
                        database as AppDatabase
                    }
                    1 -> {
                        // Creates the settings DataStore once and reuses it afterwards
                        val context = singletonCImpl.applicationContextModule.context
                        val delegate: PreferenceDataStoreSingletonDelegate = AppDatastoreKt.`appSettings$delegate`
                        val store = delegate.INSTANCE
                        // The fast path reads INSTANCE without the lock. Inside the lock it is
                        // checked again, so concurrent first calls still build only one DataStore
                        // for this delegate.
                        if (store != null) {
                            store
                        } else {
                            synchronized(delegate.lock) {
                                if (delegate.INSTANCE == null) {
                                    // The application context is used rather than the given one,
                                    // so the store does not hold on to a shorter-lived context.
                                    val applicationContext = context.applicationContext
                                    val produceMigrations = delegate.produceMigrations
                                    // Migrations are produced once, only when the store is first
                                    // built.
                                    val list = produceMigrations.invoke(applicationContext) as List<*>
                                    val scope = delegate.scope
                                    val lambda = `PreferenceDataStoreSingletonDelegate$$ExternalSyntheticLambda0`(applicationContext,
                                        delegate)
                                    val storage = FileStorage(`FileStorage$$ExternalSyntheticLambda1`(lambda,
                                        26.toByte()))
                                    val lock = Lock(20.toByte(), false)
                                    val list1 = Trace.listOf(`DataStoreImpl$writeActor$3`(28.toByte(), list, null))
                                    val impl = DataStoreImpl(storage, list1, lock, scope)
                                    val store2 = PreferenceDataStore(impl)
                                    delegate.INSTANCE = PreferenceDataStore(store2)
                                }
                                delegate.INSTANCE!!
                            }
                        }
                    }
                    // The result is a set, so AppPermissions entries that share a definition
                    // collapse into one element.
                    2 -> AppPermissions.entries.map { it.definition }.toSet()
                    else ->  throw AssertionError(id)
                }
            }
        }
    }

    /**
     * These providers are not wrapped in DoubleCheck, so each get builds a new view model. Their
     * ids 0 to 6 follow the alphabetical order of the keys in viewModelKeys.
     */
    class ViewModelCImpl(
        val singletonCImpl: SingletonCImpl,

        viewModelCImpl: ActivityRetainedCImpl
    ) : HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {

        val hiltCallRegionSettingsViewModelProvider: SwitchingProvider =
            DaggerTaclApplication_HiltComponents_SingletonC.ViewModelCImpl.SwitchingProvider(
                singletonCImpl, this, 0)

        val hiltLibrariesViewModelProvider: SwitchingProvider =
            DaggerTaclApplication_HiltComponents_SingletonC.ViewModelCImpl.SwitchingProvider(
                singletonCImpl, this, 1)

        val hiltLogMaxSizeSettingsViewModelProvider: SwitchingProvider =
            DaggerTaclApplication_HiltComponents_SingletonC.ViewModelCImpl.SwitchingProvider(
                singletonCImpl, this, 2)

        val hiltLogViewModelProvider: SwitchingProvider =
            DaggerTaclApplication_HiltComponents_SingletonC.ViewModelCImpl.SwitchingProvider(
                singletonCImpl, this, 3)

        val hiltPermissionsViewModelProvider: SwitchingProvider =
            DaggerTaclApplication_HiltComponents_SingletonC.ViewModelCImpl.SwitchingProvider(
                singletonCImpl, this, 4)

        val hiltSetupViewModelProvider: SwitchingProvider =
            DaggerTaclApplication_HiltComponents_SingletonC.ViewModelCImpl.SwitchingProvider(
                singletonCImpl, this, 5)

        val hiltTaclViewModelProvider: SwitchingProvider =
            DaggerTaclApplication_HiltComponents_SingletonC.ViewModelCImpl.SwitchingProvider(
                singletonCImpl, this, 6)

        /**
         * An id outside 0 to 6 throws AssertionError.
         */
        class SwitchingProvider(
            val singletonCImpl: SingletonCImpl,

            val viewModelCImpl: ViewModelCImpl,

            id: Int
        ) : Provider<Any> {
            val id: Byte = id.toByte()

            override fun get(): Any {
                return when (id.toInt()) {
                    0 -> HiltCallRegionSettingsViewModel(
                            singletonCImpl.appSettingsRepositoryImpl())
                    1 -> HiltLibrariesViewModel()
                    2 -> HiltLogMaxSizeSettingsViewModel(
                            singletonCImpl.appSettingsRepositoryImpl())
                    3 -> HiltLogViewModel(
                            singletonCImpl.filterLogRepositoryImpl())
                    // A new CachedPageEventFlow is built for each view model, while the permission
                    // definition set is the single cached one from the singleton component.
                    4 -> {
                        val singletonCImpl1 = viewModelCImpl.singletonCImpl
                        HiltPermissionsViewModel(
                            CachedPageEventFlow(singletonCImpl1.applicationContextModule.context,
                                singletonCImpl1.provideAppPermissionDefinitionsProvider.get() as Set<*>))
                    }
                    // Like the settings view models, this one gets its own repository instance,
                    // backed by the shared DataStore.
                    5 -> HiltSetupViewModel(
                            singletonCImpl.appSettingsRepositoryImpl())
                    6 -> HiltTaclViewModel(
                            singletonCImpl.callFilterRepositoryImpl())
                    else ->  throw AssertionError(id)
                }
            }
        }
    }
}
