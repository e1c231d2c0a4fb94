/*
 * An empty class; ContentGroupDataSource holds one beside its repository.
 */
package groupmapping

class ContentGroupMapper
